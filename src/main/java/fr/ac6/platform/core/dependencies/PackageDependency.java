/*
 * An immutable dependency record built from parsed attribute text; its kind string is only
 * compared, so each of the three is methods is true for at most one kind, and all are false for a
 * plain dependency.
 */
package fr.ac6.platform.core.dependencies;

public class PackageDependency implements IPackageDependency {
	public static final String COMPARATOR_NONE = "none";//$NON-NLS-1$
	public static final String COMPARATOR_ATMOST = "atmost";//$NON-NLS-1$
	public static final String COMPARATOR_ATLEAST = "atleast";//$NON-NLS-1$
	public static final String COMPARATOR_EQUALS = "equals";//$NON-NLS-1$
	public static final String COMPARATOR_DIFFERENT = "different";//$NON-NLS-1$

	public static final String KIND_CONFLICT = "conflict";//$NON-NLS-1$
	public static final String KIND_SUGGEST = "suggest";//$NON-NLS-1$
	public static final String KIND_RECOMMENDS = "recommends";//$NON-NLS-1$

	private String name;
	private String versionComparator;
	private String version;
	private String kind;

	/**
	 * A null or empty comparator gives "none". The kind is one of the KIND_ values, or null for a
	 * plain dependency.
	 */
	public PackageDependency(String name, String versionComparator, String version, String kind) {
		this.name = name;
		if (versionComparator == null || versionComparator.isEmpty()) {
			this.versionComparator = COMPARATOR_NONE;
		} else {
			// Any other text is kept as is, and DependenciesManager treats an unknown comparator
			// like none, matching every version.
			this.versionComparator = versionComparator;
		}
		this.version = version;
		this.kind = kind;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public String getVersionComparator() {
		return versionComparator;
	}

	@Override
	public boolean isConflict() {
		// Comparing from the constant makes a null kind give false instead of failing.
		return KIND_CONFLICT.equals(kind);
	}

	@Override
	public boolean isSuggest() {
		return KIND_SUGGEST.equals(kind);
	}

	@Override
	public boolean isRecommend() {
		return KIND_RECOMMENDS.equals(kind);
	}

	@Override
	public int compareTo(IPackageDependency dep) {
		// Only the name counts, so two dependencies on one package with different versions or
		// kinds compare equal.
		return name.compareTo(dep.getName());
	}
}
