package fr.ac6.platform.core;

import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.Set;

/**
 * Gives access to the packages of the platforms.
 */
public class PlatformManager {
	public static final String LABEL_PACKAGE_TYPE_ID = "label";//$NON-NLS-1$

	/**
	 * Single instance of the manager
	 */
	private static PlatformManager manager = null;

	private PlatformManager() {
	}

	public static PlatformManager getDefault() {
		if (manager == null) {
			manager = new PlatformManager();
		}
		return manager;
	}

	public Set<IPlatformPackage> getListPackages(PlatformProject platform) {
		return platform.getPackages();
	}

	/**
	 * A label package, one whose type has the id "label", shows only its name and version.
	 */
	public static boolean isLabelPackage(IPlatformPackage pkg) {
		return LABEL_PACKAGE_TYPE_ID.equals(pkg.getType().getId());
	}
}
