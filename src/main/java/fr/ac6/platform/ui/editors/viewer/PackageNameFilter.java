/*
 * Matches the filter pattern against the name of a package, dependency or section by passing that
 * name string to the inherited leaf match instead of the element itself. Every other element type
 * is reported as not matching.
 */
package fr.ac6.platform.ui.editors.viewer;

import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.packages.sections.ISection;
import fr.ac6.platform.definitions.IPlatformPackage;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

public class PackageNameFilter extends PatternFilter {

	@Override
	protected boolean isLeafMatch(Viewer viewer, Object element) {
		if (element instanceof IPlatformPackage) {
			return super.isLeafMatch(viewer, ((IPlatformPackage) element).getName());
		}
		if (element instanceof IPackageDependency) {
			return super.isLeafMatch(viewer, ((IPackageDependency) element).getName());
		}
		if (element instanceof ISection) {
			return super.isLeafMatch(viewer, ((ISection) element).getName());
		}
		
		return false;
	}

}
