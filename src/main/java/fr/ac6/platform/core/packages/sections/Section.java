/*
 * A node of the section tree, named by the last level of its path; SectionManager fills children
 * and packages through the live sets these getters return.
 */
package fr.ac6.platform.core.packages.sections;

import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.Set;
import java.util.TreeSet;

public class Section implements ISection {
	private String name;
	private Set<ISection> children = new TreeSet<ISection>();
	private Set<IPlatformPackage> packages = new TreeSet<IPlatformPackage>();

	public Section(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Set<ISection> getChildren() {
		return children;
	}

	@Override
	public Set<IPlatformPackage> getPackages() {
		return packages;
	}

	@Override
	public int compareTo(ISection section) {
		// Sorting by name alone orders siblings and root sections alphabetically.
		return name.compareTo(section.getName());
	}
}
