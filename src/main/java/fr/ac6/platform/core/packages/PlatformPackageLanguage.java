package fr.ac6.platform.core.packages;

/**
 * The language of a package type, such as C or Python.
 */
public class PlatformPackageLanguage {
	private String name;

	public PlatformPackageLanguage(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
