/*
 * Builds the package tree from a PlatformProject input in one of two modes chosen by the public
 * displaySection flag. In flat mode the roots are the project's packages, and their children are
 * dependencies resolved to matching packages where possible. In section mode the roots are
 * sections holding sub-sections and packages, and packages are leaves. getParent and hasChildren
 * read the same flag.
 */
package fr.ac6.platform.ui.editors.viewer;

import fr.ac6.platform.core.PlatformManager;
import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.dependencies.DependenciesManager;
import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.dependencies.NoMatchedDependencyException;
import fr.ac6.platform.core.packages.sections.ISection;
import fr.ac6.platform.core.packages.sections.SectionManager;
import fr.ac6.platform.core.settings.SettingHelper;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.utils.MiscUtils;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PackageViewContentProvider implements ITreeContentProvider {
	
	// Data
	private PlatformProject fPlatformProject;
	
	// Options
	public boolean displaySection = false;
	
	public PackageViewContentProvider(PlatformProject platformProject) {
		this.fPlatformProject = platformProject;
	}
	
	// #################################
	// IContentProvider
	// #################################	
	
	@Override
	public void dispose() {
		// Nothing to do here
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		viewer.refresh();
	}
	
	
	// #################################
	// ITreeContentProvider
	// #################################	
	
	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof PlatformProject) {
			PlatformProject platform = (PlatformProject) inputElement;
			
			Set<IPlatformPackage> setPackages = PlatformManager.getDefault().getListPackages(platform);
			
			if (displaySection == false) {
				return setPackages.toArray();
			} else {
				// The section manager is rebuilt from the current package set on every call,
				// before the root sections are read through SectionManager.getDefault().
				SectionManager.newManager(setPackages);
				Set<ISection> setSection = SectionManager.getDefault().getRootSections();
				return setSection.toArray();
			}
		}
		return null;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IPlatformPackage) {
			IPlatformPackage pkg = (IPlatformPackage) parentElement;
			// A set keeps equal entries once. A dependency with no matching package is added
			// itself, which is how unresolved dependencies reach the label providers.
			Set<Object> children = new HashSet<>();
			for (IPackageDependency dep : pkg.getDependencies()) {
				try {
					IPlatformPackage depPkg = DependenciesManager.getMatchedPackage(pkg, dep, fPlatformProject);
					children.add(depPkg);
				} catch (NoMatchedDependencyException e) {
					children.add(dep);
				}
			}
			if (!children.isEmpty()) {
				return children.toArray();
			}
		}
		if (parentElement instanceof ISection) {
			ISection section = (ISection) parentElement;
			// Sub-sections come first in the combined array, followed by the section's packages.
			return MiscUtils.concat(section.getChildren().toArray(), section.getPackages().toArray());
		}
		return null;
	}

	@Override
	public Object getParent(Object element) {
		// In flat mode a package sits at the root.
		if (displaySection == true && element instanceof IPlatformPackage) {
			IPlatformPackage pkg = (IPlatformPackage) element;
			// The package's section path is read from a setting named from the "SECTION_@"
			// template and the package name. That path is then looked up in the current default
			// SectionManager.
			String sectionVarname = SettingHelper.replacePackageName("SECTION_@", pkg.getName());
			String sectionPath = pkg.getSettingStore().getValue(sectionVarname);
			return SectionManager.getDefault().getSection(sectionPath);
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof IPlatformPackage) {
			// In section mode packages are leaves, so their dependencies are never expanded under
			// a section.
			if (displaySection == true) {
				return false;
			}
			IPlatformPackage pkg = (IPlatformPackage) element;
			return !pkg.getDependencies().isEmpty();
		}
		
		if (element instanceof ISection) {
			// Every section is reported as expandable without checking whether it holds anything.
			return true;
		}
		return false;
	}
}
