/*
 * Keeps the packages in a TreeSet ordered by their compareTo; getPackages returns that live set,
 * which callers clear and refill.
 */
package fr.ac6.platform.core;

import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.Set;
import java.util.TreeSet;

/**
 * One platform and its packages.
 */
public class PlatformProject {
	private Set<IPlatformPackage> packages = new TreeSet<IPlatformPackage>();

	public void addPackage(IPlatformPackage pkg) {
		packages.add(pkg);
	}

	public Set<IPlatformPackage> getPackages() {
		return packages;
	}
}
