/*
 * An immutable package type whose id, display name and language are all fixed by the constructor;
 * PlatformManager compares the id with label.
 */
package fr.ac6.platform.core.packages;

public class PlatformPackageType implements IPlatformPackageType {
	private String id;
	private String name;
	private PlatformPackageLanguage language;

	public PlatformPackageType(String id, String name, PlatformPackageLanguage language) {
		this.id = id;
		this.name = name;
		this.language = language;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public PlatformPackageLanguage getLanguage() {
		return language;
	}
}
