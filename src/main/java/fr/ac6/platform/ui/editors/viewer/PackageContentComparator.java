/*
 * Orders elements of the package tree. Two packages, or two dependencies, use their own compareTo,
 * and any package sorts before any dependency. Sections put "all" first, "unclassified" last and
 * the rest in natural order. Any other pairing returns 0, which leaves those elements in no
 * defined order.
 */
package fr.ac6.platform.ui.editors.viewer;

import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.packages.sections.ISection;
import fr.ac6.platform.definitions.IPlatformPackage;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class PackageContentComparator extends ViewerComparator {
	
	@Override
	public int compare(Viewer viewer, Object o1, Object o2) {
		if (o1 instanceof IPlatformPackage && o2 instanceof IPlatformPackage) {
			IPlatformPackage pkg1 = (IPlatformPackage) o1;
			IPlatformPackage pkg2 = (IPlatformPackage) o2;
			return pkg1.compareTo(pkg2);
		}
		if (o1 instanceof IPackageDependency && o2 instanceof IPackageDependency) {
			IPackageDependency dep1 = (IPackageDependency) o1;
			IPackageDependency dep2 = (IPackageDependency) o2;
			return dep1.compareTo(dep2);
		}
		if (o1 instanceof IPlatformPackage && o2 instanceof IPackageDependency) {
			// IPlatformPackage is before
			return -1;
		}
		if (o1 instanceof IPackageDependency && o2 instanceof IPlatformPackage) {
			// IPackageDependency is after
			return 1;
		}
		if (o1 instanceof ISection && o2 instanceof ISection) {
			ISection section1 = (ISection) o1;
			ISection section2 = (ISection) o2;
			// Section "all" is first
			if (section1.getName().equals("all")) {
				return -1;
			}
			// The "all" checks run before the "unclassified" ones. For example, "all" against
			// "unclassified" returns -1 at the first test.
			if (section2.getName().equals("all")) {
				return 1;
			}
			// Section "unclassified" is last
			if (section1.getName().equals("unclassified")) {
				return 1;
			}
			if (section2.getName().equals("unclassified")) {
				return -1;
			}
			
			// Only sections named neither "all" nor "unclassified" reach this line. For example,
			// "drivers" against "boards" uses ISection.compareTo.
			return section1.compareTo(section2);
		}
		return 0;
	}
}
