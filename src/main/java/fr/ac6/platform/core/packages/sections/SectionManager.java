package fr.ac6.platform.core.packages.sections;

import fr.ac6.platform.core.settings.SettingHelper;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Groups packages into sections. A package's section path is the value of its SECTION_<name>
 * setting, its levels split by '/': "base/utils" is the section utils under the root section
 * base. The root sections also hold "all", with every package, and "unclassified", with the
 * packages that have no section path.
 */
public class SectionManager {
	public static final String SECTION_ALL = "all";//$NON-NLS-1$
	public static final String SECTION_UNCLASSIFIED = "unclassified";//$NON-NLS-1$
	private static final String SECTION_SEPARATOR = "/";//$NON-NLS-1$

	/**
	 * The manager made by the last call to newManager
	 */
	private static SectionManager manager = null;

	/**
	 * Sections by their full path
	 */
	private Map<String, Section> sections = new HashMap<String, Section>();
	private Set<ISection> rootSections = new TreeSet<ISection>();

	private SectionManager(Set<IPlatformPackage> packages) {
		Section sectionAll = addSection(SECTION_ALL);
		addSection(SECTION_UNCLASSIFIED);
		for (IPlatformPackage pkg : packages) {
			sectionAll.getPackages().add(pkg);
			String sectionPath = pkg.getSettingStore().getValue(SettingHelper.replacePackageName("SECTION_@", pkg.getName()));//$NON-NLS-1$
			if (sectionPath == null || sectionPath.isEmpty()) {
				sectionPath = SECTION_UNCLASSIFIED;
			}
			addSection(sectionPath).getPackages().add(pkg);
		}
	}

	/**
	 * Builds the sections of these packages and makes the new manager the default one.
	 */
	public static SectionManager newManager(Set<IPlatformPackage> packages) {
		manager = new SectionManager(packages);
		return manager;
	}

	public static SectionManager getDefault() {
		return manager;
	}

	public Set<ISection> getRootSections() {
		return rootSections;
	}

	/**
	 * The section at that path, null when there is none. A null or empty path gives the
	 * "unclassified" section.
	 */
	public ISection getSection(String path) {
		if (path == null || path.isEmpty()) {
			return sections.get(SECTION_UNCLASSIFIED);
		}
		return sections.get(path);
	}

	/**
	 * The section at that path, created with its parents when missing.
	 */
	private Section addSection(String path) {
		Section section = sections.get(path);
		if (section == null) {
			int index = path.lastIndexOf(SECTION_SEPARATOR);
			section = new Section(path.substring(index + 1));
			sections.put(path, section);
			if (index < 0) {
				rootSections.add(section);
			} else {
				addSection(path.substring(0, index)).getChildren().add(section);
			}
		}
		return section;
	}
}
