package fr.ac6.platform.core.dependencies;

/**
 * A dependency of a package on another package by name, with an optional version constraint.
 * Dependencies are ordered by name.
 */
public interface IPackageDependency extends Comparable<IPackageDependency> {
	public String getName();

	public String getVersion();

	/**
	 * One of "none", "atmost", "atleast", "equals" and "different"; "none" when the dependency has
	 * no version constraint.
	 */
	public String getVersionComparator();

	public boolean isConflict();

	public boolean isSuggest();

	public boolean isRecommend();
}
