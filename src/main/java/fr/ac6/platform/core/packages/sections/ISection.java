package fr.ac6.platform.core.packages.sections;

import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.Set;

/**
 * A section of the package tree. Sections are ordered by name.
 */
public interface ISection extends Comparable<ISection> {
	public String getName();

	/**
	 * The sub-sections of this section.
	 */
	public Set<ISection> getChildren();

	public Set<IPlatformPackage> getPackages();
}
