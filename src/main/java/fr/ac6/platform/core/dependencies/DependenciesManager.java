package fr.ac6.platform.core.dependencies;

import fr.ac6.platform.core.PlatformManager;
import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.math.BigInteger;

/**
 * Resolves the dependencies of a package against the packages of its platform.
 */
public class DependenciesManager {
	private static final String NUMBER_PATTERN = "\\d+";//$NON-NLS-1$

	/**
	 * The platform's package that has the dependency's name and a version that meets its
	 * comparator. When several match, the highest version wins.
	 */
	public static IPlatformPackage getMatchedPackage(IPlatformPackage pkg, IPackageDependency dep, PlatformProject platform)
			throws NoMatchedDependencyException {
		IPlatformPackage matchedPkg = null;
		for (IPlatformPackage candidate : PlatformManager.getDefault().getListPackages(platform)) {
			if (candidate.getName().equals(dep.getName()) && matchVersion(candidate.getVersion(), dep)
					&& (matchedPkg == null || compareVersions(candidate.getVersion(), matchedPkg.getVersion()) > 0)) {
				matchedPkg = candidate;
			}
		}
		if (matchedPkg == null) {
			throw new NoMatchedDependencyException("No package matches the dependency " + dep.getName() + " of " + pkg.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return matchedPkg;
	}

	private static boolean matchVersion(String version, IPackageDependency dep) {
		switch (dep.getVersionComparator()) {
		case PackageDependency.COMPARATOR_ATMOST:
			return compareVersions(version, dep.getVersion()) <= 0;
		case PackageDependency.COMPARATOR_ATLEAST:
			return compareVersions(version, dep.getVersion()) >= 0;
		case PackageDependency.COMPARATOR_EQUALS:
			return compareVersions(version, dep.getVersion()) == 0;
		case PackageDependency.COMPARATOR_DIFFERENT:
			return compareVersions(version, dep.getVersion()) != 0;
		default:
			return true;
		}
	}

	/**
	 * Compares the versions part by part, the parts split by '.'. Two parts that are both numbers
	 * compare as numbers, so 1.10 is above 1.9; other parts compare as text. When all shared parts
	 * are equal, the longer version is the higher.
	 */
	private static int compareVersions(String version1, String version2) {
		String[] parts1 = version1.split("\\.");//$NON-NLS-1$
		String[] parts2 = version2.split("\\.");//$NON-NLS-1$
		for (int i = 0; i < Math.min(parts1.length, parts2.length); i++) {
			int cmp;
			if (parts1[i].matches(NUMBER_PATTERN) && parts2[i].matches(NUMBER_PATTERN)) {
				cmp = new BigInteger(parts1[i]).compareTo(new BigInteger(parts2[i]));
			} else {
				cmp = parts1[i].compareTo(parts2[i]);
			}
			if (cmp != 0) {
				return cmp;
			}
		}
		return parts1.length - parts2.length;
	}
}
