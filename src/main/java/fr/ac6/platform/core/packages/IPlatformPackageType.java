package fr.ac6.platform.core.packages;

/**
 * The type of a package, and the language its sources are written in. The type with the id
 * "label" marks a label package.
 */
public interface IPlatformPackageType {
	public String getId();

	public String getName();

	public PlatformPackageLanguage getLanguage();
}
