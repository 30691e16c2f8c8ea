/*
 * Supplies UI code with shared package icons and with the package property pages contributed
 * through extensions. Property page nodes and page-to-package-type associations are fetched from
 * PlatformPackagePropertyPageExtensionEngine on every call, and nothing is cached. The per-type
 * methods combine the two: associations are filtered by package type id, then each page id is
 * looked up among the nodes. getPackageIcon chooses an icon from dependency resolution, workspace
 * membership and the status of the package's build task.
 */
package fr.ac6.platform.ui;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.buildsteps.TaskNotFoundException;
import fr.ac6.platform.core.buildsteps.tasks.IBuildTask;
import fr.ac6.platform.core.buildsteps.tasks.ITask;
import fr.ac6.platform.core.dependencies.DependenciesManager;
import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.dependencies.NoMatchedDependencyException;
import fr.ac6.platform.core.packages.IPlatformPackageType;
import fr.ac6.platform.core.packages.sections.ISection;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.engine.PlatformPackagePropertyPageExtensionEngine;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyNode;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPageAssociation;

import java.util.ArrayList;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.swt.graphics.Image;

public class PlatformUIManager {
	/**
	 * Single instance of the manager
	 */
	private static PlatformUIManager manager = null;
	
	/**
	 * The images are created during class initialisation and shared by every caller through these
	 * static fields, so a caller that disposes one breaks it for all the others.
	 */
	public static final Image packageRedIcon = PlatformPlugin.getImageDescriptor("icons/package_external_icon_16.gif").createImage();//$NON-NLS-1$
	public static final Image packageBlueIcon = PlatformPlugin.getImageDescriptor("icons/package_workspace_icon_16.gif").createImage();//$NON-NLS-1$
	public static final Image packageEmptyGreenIcon = PlatformPlugin.getImageDescriptor("icons/package_halfbuilt_icon_16.gif").createImage();//$NON-NLS-1$
	public static final Image packageGreenIcon = PlatformPlugin.getImageDescriptor("icons/package_built_icon_16.gif").createImage();//$NON-NLS-1$
	public static final Image warningIcon = PlatformPlugin.getImageDescriptor("icons/warning_icon_16.png").createImage();//$NON-NLS-1$
	public static final Image errorIcon = PlatformPlugin.getImageDescriptor("icons/error_icon_16.png").createImage();//$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	private PlatformUIManager() {
	}
	
	/**
	 * Creates the single instance on the first call and returns that same object on later calls.
	 */
	public static PlatformUIManager getDefault() {
		if(manager == null) {
			manager = new PlatformUIManager();
		}
		
		return manager;
	}	
	

	/**
	 * Prints the stack trace and returns an empty list if the extension engine throws BuildException.
	 */
	private ArrayList<PackagePropertyNode> loadPropertyPageExtensions() {
		try {
			return PlatformPackagePropertyPageExtensionEngine.loadPropertyPageExtensions();
		} catch (BuildException e) {
			e.printStackTrace();
		}
		
		return new ArrayList<PackagePropertyNode>();
	}
	
	/**
	 * Same fallback as loadPropertyPageExtensions: a BuildException yields an empty list, so
	 * callers see no associations rather than an error.
	 */
	private ArrayList<PackagePropertyPageAssociation> loadPropertyPageAssociationExtensions() { 
		try {
			return PlatformPackagePropertyPageExtensionEngine.loadPropertyPageAssociationExtensions();
		} catch (BuildException e) {
			e.printStackTrace();
		}
		
		return new ArrayList<PackagePropertyPageAssociation>();
	}
	
	public ArrayList<PackagePropertyNode> getListPropertyPageNodes() {
		return loadPropertyPageExtensions();
	}
	
	public ArrayList<PackagePropertyPageAssociation> getListPropertyPageAssoc() {
		return loadPropertyPageAssociationExtensions();
	}
	
	/**
	 * The result follows association order. An association whose page id matches no node adds a
	 * null entry, and each lookup reloads the node list from the engine.
	 */
	public ArrayList<PackagePropertyNode> getOrderedListPropertyPageNodes(IPlatformPackageType pkgType) {
		ArrayList<PackagePropertyNode> listNode = new ArrayList<PackagePropertyNode>();
		ArrayList<PackagePropertyPageAssociation> listAssocs = getListPropertyPageAssoc(pkgType);
		
		for(PackagePropertyPageAssociation assoc : listAssocs) {
			listNode.add(getPropertyPageNode(assoc.getPageId()));
		}
		
		return listNode;
	}	
	
	public ArrayList<PackagePropertyPageAssociation> getListPropertyPageAssoc(IPlatformPackageType pkgType) {
		ArrayList<PackagePropertyPageAssociation> listAssocs = new ArrayList<PackagePropertyPageAssociation>();
		
		// filter the list of associations
		for(PackagePropertyPageAssociation assoc : getListPropertyPageAssoc()) {
			if(assoc.getPackageTypeId().equals(pkgType.getId())) {
				listAssocs.add(assoc);
			}
		}
		
		return listAssocs;
	}
	
	/**
	 * Runs a linear search over a freshly loaded node list and returns the first node with the id,
	 * or null when none has it.
	 */
	public PackagePropertyNode getPropertyPageNode(String pageId) {
		for(PackagePropertyNode node : getListPropertyPageNodes()) {
			if(node.getId().equals(pageId)) {
				return node;
			}
		}
		
		return null;
	}
	
	
	/**
	 * Checks run in priority order. The first dependency that cannot be matched gives warningIcon
	 * at once; otherwise an external package gets packageRedIcon. A workspace package gets
	 * packageGreenIcon when its build task counts as done, else packageEmptyGreenIcon. The matched
	 * package is discarded: the call serves only as a check.
	 */
	public static Image getPackageIcon(IPlatformPackage pkg, PlatformProject platform) {
		for(IPackageDependency dep : pkg.getDependencies()) {
			try {
				DependenciesManager.getMatchedPackage(pkg, dep, platform);
			} catch (NoMatchedDependencyException e) {
				return warningIcon;
			}
		}
		
		// if the package is external, return the red icon
		if (!pkg.isInWorkspace()) {
			return packageRedIcon;
		} else {
			try {				
				ITask buildTask = pkg.getBuildStepsGraph().getTaskFromClass(IBuildTask.class);							
				
				if (buildTask != null) {
					String status = buildTask.getStatus();
					String date = buildTask.getTag().getDate();
					
					// The icon is green when the status is "Done" or "Already done", or when it is
					// empty and the tag date is not "To recalculate". For example, status "" with
					// date "To recalculate", or any other status, falls through to the half-built
					// icon.
					if (status.equals("Done") || status.equals("Already done") || (status.isEmpty() && !date.equals("To recalculate"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						return packageGreenIcon;
					}
				}
			} catch (TaskNotFoundException e) {
				// no build task: the package is shown as not built
			}
						
			return packageEmptyGreenIcon;
		}
	}
	
	
	/**
	 * Returns null for every section, so callers get no image.
	 */
	public static Image getSectionIcon(ISection section) {
		return null;
	}
	
	public static Image getAliasIcon() {
		return packageBlueIcon;
	}
}
