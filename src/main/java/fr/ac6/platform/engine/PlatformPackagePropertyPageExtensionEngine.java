/*
 * Turns contributions to this plug-in's packagePropertyPages extension point into model objects:
 * each load method asks getConfigurationElements for the top-level elements of one name, page or
 * association, and builds one object per element from its attributes. Each call reads the registry
 * afresh, so two loads give two independent lists, and an absent attribute is passed on as the
 * null that IConfigurationElement.getAttribute returns.
 */
package fr.ac6.platform.engine;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyNode;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPageAssociation;

import java.util.ArrayList;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads the package property pages, and the package types they are associated with, that plug-ins
 * contribute to the extension point packagePropertyPages. Both lists keep the registry's order.
 */
public class PlatformPackagePropertyPageExtensionEngine {
	/**
	 * Looked up with PLUGIN_ID as the namespace, so only this plug-in's extension point is read.
	 */
	public static final String EXTENSION_POINT_ID = "packagePropertyPages";//$NON-NLS-1$
	public static final String PAGE_ELEMENT = "page";//$NON-NLS-1$
	public static final String PAGE_ID_ATTR = "id";//$NON-NLS-1$
	public static final String PAGE_NAME_ATTR = "name";//$NON-NLS-1$
	public static final String PAGE_CLASS_ATTR = "class";//$NON-NLS-1$
	public static final String ASSOCIATION_ELEMENT = "association";//$NON-NLS-1$
	public static final String ASSOCIATION_PAGEID_ATTR = "pageId";//$NON-NLS-1$
	public static final String ASSOCIATION_PACKAGETYPEID_ATTR = "packageTypeId";//$NON-NLS-1$

	/**
	 * Each page element gives one node built from its id, name and class attributes, in that
	 * order.
	 */
	public static ArrayList<PackagePropertyNode> loadPropertyPageExtensions() throws BuildException {
		ArrayList<PackagePropertyNode> listNodes = new ArrayList<PackagePropertyNode>();
		for (IConfigurationElement element : getConfigurationElements(PAGE_ELEMENT)) {
			listNodes.add(new PackagePropertyNode(element.getAttribute(PAGE_ID_ATTR),
					element.getAttribute(PAGE_NAME_ATTR), element.getAttribute(PAGE_CLASS_ATTR)));
		}
		return listNodes;
	}

	/**
	 * Each association element gives one object holding its pageId and packageTypeId text.
	 */
	public static ArrayList<PackagePropertyPageAssociation> loadPropertyPageAssociationExtensions() throws BuildException {
		ArrayList<PackagePropertyPageAssociation> listAssocs = new ArrayList<PackagePropertyPageAssociation>();
		for (IConfigurationElement element : getConfigurationElements(ASSOCIATION_ELEMENT)) {
			listAssocs.add(new PackagePropertyPageAssociation(element.getAttribute(ASSOCIATION_PAGEID_ATTR),
					element.getAttribute(ASSOCIATION_PACKAGETYPEID_ATTR)));
		}
		return listAssocs;
	}

	/**
	 * The contributed elements of that name. Throws BuildException when there is no registry.
	 */
	private static ArrayList<IConfigurationElement> getConfigurationElements(String elementName) throws BuildException {
		// getRegistry gives the default registry, which PackagesExample supplies outside Eclipse;
		// with none, the load stops with BuildException rather than returning an empty list.
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null) {
			throw new BuildException("No extension registry to read the package property pages from");//$NON-NLS-1$
		}
		ArrayList<IConfigurationElement> listElements = new ArrayList<IConfigurationElement>();
		for (IConfigurationElement element : registry.getConfigurationElementsFor(PlatformPlugin.PLUGIN_ID, EXTENSION_POINT_ID)) {
			// Elements of other names in the same extensions are skipped, so page and association
			// elements can share one extension.
			if (element.getName().equals(elementName)) {
				listElements.add(element);
			}
		}
		return listElements;
	}
}
