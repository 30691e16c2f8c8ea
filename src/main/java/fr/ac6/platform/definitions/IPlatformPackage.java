package fr.ac6.platform.definitions;

import fr.ac6.platform.core.buildsteps.BuildStepsGraph;
import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.packages.IPlatformPackageType;
import fr.ac6.platform.core.settings.SettingStore;

import java.util.List;

/**
 * A package of a platform. Packages are ordered by name, then by version.
 */
public interface IPlatformPackage extends Comparable<IPlatformPackage> {
	public String getName();

	public String getVersion();

	public IPlatformPackageType getType();

	public String getSourceLocation();

	public List<IPackageDependency> getDependencies();

	public SettingStore getSettingStore();

	/**
	 * False for an external package, one whose sources are not in the workspace.
	 */
	public boolean isInWorkspace();

	public BuildStepsGraph getBuildStepsGraph();

	public void setUsePlatformSetting(boolean usePlatformSetting);

	public void setNative(boolean isNative);
}
