/*
 * A mutable package record: name, version, type, source location, workspace flag and build steps
 * are fixed by the constructor, while dependencies and settings are filled in afterwards through
 * the live list and setSettingStore. The usePlatformSetting and isNative flags start false and are
 * set through the interface. Ordering by name then version lets it sit in the TreeSets of
 * PlatformProject and Section.
 */
package fr.ac6.platform.definitions;

import fr.ac6.platform.core.buildsteps.BuildStepsGraph;
import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.packages.IPlatformPackageType;
import fr.ac6.platform.core.settings.SettingStore;

import java.util.ArrayList;
import java.util.List;

/**
 * A package built from its values. Its dependencies are added to the list that getDependencies
 * returns, and its settings are set from the store that the settings parser returns.
 */
public class PlatformPackage implements IPlatformPackage {
	private String name;
	private String version;
	private IPlatformPackageType type;
	private String sourceLocation;
	private boolean inWorkspace;
	private BuildStepsGraph buildStepsGraph;
	/**
	 * Returned as is, so callers add dependencies straight to this list.
	 */
	private List<IPackageDependency> dependencies = new ArrayList<IPackageDependency>();
	/**
	 * An empty store until setSettingStore replaces it.
	 */
	private SettingStore settingStore = new SettingStore();
	private boolean usePlatformSetting = false;
	private boolean isNative = false;

	public PlatformPackage(String name, String version, IPlatformPackageType type, String sourceLocation,
			boolean inWorkspace, BuildStepsGraph buildStepsGraph) {
		this.name = name;
		this.version = version;
		this.type = type;
		this.sourceLocation = sourceLocation;
		this.inWorkspace = inWorkspace;
		this.buildStepsGraph = buildStepsGraph;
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
	public IPlatformPackageType getType() {
		return type;
	}

	@Override
	public String getSourceLocation() {
		return sourceLocation;
	}

	@Override
	public List<IPackageDependency> getDependencies() {
		return dependencies;
	}

	@Override
	public SettingStore getSettingStore() {
		return settingStore;
	}

	public void setSettingStore(SettingStore settingStore) {
		this.settingStore = settingStore;
	}

	@Override
	public boolean isInWorkspace() {
		return inWorkspace;
	}

	@Override
	public BuildStepsGraph getBuildStepsGraph() {
		return buildStepsGraph;
	}

	public boolean isUsePlatformSetting() {
		return usePlatformSetting;
	}

	@Override
	public void setUsePlatformSetting(boolean usePlatformSetting) {
		this.usePlatformSetting = usePlatformSetting;
	}

	public boolean isNative() {
		return isNative;
	}

	@Override
	public void setNative(boolean isNative) {
		this.isNative = isNative;
	}

	@Override
	public int compareTo(IPlatformPackage pkg) {
		// Versions compare as text, unlike in DependenciesManager: "1.10" against "1.9" gives a
		// negative result because '1' sorts before '9', so 1.10 comes first. Equal name and
		// version give 0, which a TreeSet treats as the same package.
		int cmp = name.compareTo(pkg.getName());
		if (cmp != 0) {
			return cmp;
		}
		return version.compareTo(pkg.getVersion());
	}
}
