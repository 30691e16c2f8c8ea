/*
 * Tests the parts of the package tree viewer. These are PackageViewContentProvider in flat and
 * section modes, PackageContentComparator, the column label providers and PackageNameFilter. Each
 * test builds a fresh project of four packages: two packages with no dependencies, a third that
 * depends on both of them and on a dependency no package satisfies, and a label-type package with
 * no section and an empty summary. Sections come from SECTION_ settings whose paths use slashes,
 * and tooltips come from SUMMARY_ settings.
 */
package fr.ac6.platform.ui.editors.viewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.buildsteps.BuildStepsGraph;
import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.dependencies.PackageDependency;
import fr.ac6.platform.core.packages.PlatformPackageLanguage;
import fr.ac6.platform.core.packages.PlatformPackageType;
import fr.ac6.platform.core.packages.sections.ISection;
import fr.ac6.platform.core.settings.Setting;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.definitions.PlatformPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class PackageViewerTest {
	private static final PlatformPackageType APPLICATION = new PlatformPackageType("application", "Application", new PlatformPackageLanguage("C"));
	/**
	 * The label type has an empty language name. The label provider tests show that packages of
	 * this type show blank type, language and source columns.
	 */
	private static final PlatformPackageType LABEL = new PlatformPackageType("label", "Label", new PlatformPackageLanguage(""));

	private PlatformProject platform = new PlatformProject();
	/**
	 * Kept as a field so the tests can find this very object among the children and sorted
	 * elements. No package has this name, so it stays unresolved.
	 */
	private IPackageDependency openssl = new PackageDependency("openssl", "atleast", "3.0", null);
	private IPlatformPackage libc = addPackage("libc", "2.36", APPLICATION, "base/libs", null);
	private IPlatformPackage zlib = addPackage("zlib", "1.3", APPLICATION, "base", null);
	private IPlatformPackage busybox = addPackage("busybox", "1.36.1", APPLICATION, "base/utils", "Tiny utilities",
			new PackageDependency("libc", "atleast", "2.30", null), new PackageDependency("zlib", null, null, null), openssl);
	/**
	 * A null section adds no SECTION_ setting at all, while the summary is set but empty.
	 */
	private IPlatformPackage baseSystem = addPackage("base-system", "1.0", LABEL, null, "");
	/**
	 * The content provider is created after all the packages are added, since field initializers
	 * run in order.
	 */
	private PackageViewContentProvider contentProvider = new PackageViewContentProvider(platform);

	/**
	 * Each package gets the source path sources/<name>, its dependencies, and the settings
	 * SECTION_<name> and SUMMARY_<name> when they are given.
	 */
	private IPlatformPackage addPackage(String name, String version, PlatformPackageType type, String section, String summary,
			IPackageDependency... dependencies) {
		PlatformPackage pkg = new PlatformPackage(name, version, type, "sources/" + name, true, new BuildStepsGraph());
		pkg.getDependencies().addAll(Arrays.asList(dependencies));
		addSetting(pkg, "SECTION_" + name, section);
		addSetting(pkg, "SUMMARY_" + name, summary);
		platform.addPackage(pkg);
		return pkg;
	}

	private static void addSetting(PlatformPackage pkg, String key, String value) {
		// Skipping a null value lets a package have no setting at all, which differs from a
		// setting with an empty value.
		if (value != null) {
			Setting setting = new Setting(key);
			setting.setValue(value);
			pkg.getSettingStore().addSetting(key, setting);
		}
	}

	/**
	 * Comparing sets ignores the order of the arrays the content provider returns.
	 */
	private static Set<Object> set(Object... elements) {
		return new HashSet<Object>(Arrays.asList(elements));
	}

	private static List<String> names(Object[] sections) {
		return Arrays.stream(sections).map(section -> ((ISection) section).getName()).collect(Collectors.toList());
	}

	private static Font lastFont(StyledString styledString) {
		// The style ranges are read in order, so the last one carries the font of the trailing
		// part of the label.
		return styledString.getStyleRanges()[styledString.getStyleRanges().length - 1].font;
	}

	@Test
	public void flatTreeShowsPackagesWithTheirMatchedDependencies() {
		// In flat mode the roots are all four packages, including the ones that only appear as
		// dependencies.
		assertEquals(set(libc, zlib, busybox, baseSystem), set(contentProvider.getElements(platform)));
		// Resolved dependencies appear as the packages they matched, and the unresolved one
		// appears as the dependency object itself.
		assertEquals(set(libc, zlib, openssl), set(contentProvider.getChildren(busybox)));
		assertTrue(contentProvider.hasChildren(busybox));
		assertFalse(contentProvider.hasChildren(libc));
		// For a package without dependencies, getChildren returns null, not an empty array.
		assertNull(contentProvider.getChildren(libc));
	}

	@Test
	public void sectionTreeShowsSubSectionsThenPackages() {
		contentProvider.displaySection = true;
		Object[] rootSections = contentProvider.getElements(platform);
		// The roots are "all", one section per first path segment (here base, which covers base,
		// base/libs and base/utils) and "unclassified" for the package that has no section.
		assertEquals(set("all", "base", "unclassified"), new HashSet<Object>(names(rootSections)));
		ISection base = (ISection) Arrays.stream(rootSections).filter(section -> ((ISection) section).getName().equals("base")).findFirst().get();
		Object[] children = contentProvider.getChildren(base);
		// A section lists its sub-sections first (libs, utils) and then the packages placed
		// directly in it; only zlib has the plain base path.
		assertEquals(Arrays.asList("libs", "utils"), names(Arrays.copyOf(children, 2)));
		assertArrayEquals(new Object[] {zlib}, Arrays.copyOfRange(children, 2, children.length));
		assertEquals("utils", ((ISection) contentProvider.getParent(busybox)).getName());
		assertEquals("unclassified", ((ISection) contentProvider.getParent(baseSystem)).getName());
		assertTrue(((ISection) contentProvider.getParent(baseSystem)).getPackages().contains(baseSystem));
		// In section mode a package shows no children, even though it has dependencies.
		assertFalse(contentProvider.hasChildren(busybox));
	}

	@Test
	public void comparatorPutsAllFirstUnclassifiedLastAndPackagesBeforeDependencies() {
		contentProvider.displaySection = true;
		List<Object> elements = new ArrayList<Object>(Arrays.asList(contentProvider.getElements(platform)));
		elements.addAll(Arrays.asList(openssl, zlib, busybox));
		PackageContentComparator comparator = new PackageContentComparator();
		// The comparator gets a null viewer, so it orders these elements without one.
		elements.sort((o1, o2) -> comparator.compare(null, o1, o2));
		assertEquals("all", ((ISection) elements.get(0)).getName());
		assertEquals("base", ((ISection) elements.get(1)).getName());
		assertEquals("unclassified", ((ISection) elements.get(2)).getName());
		// Sections come first, with all at the start and unclassified at the end. Packages follow,
		// then the dependency object: [all, base, unclassified, busybox, zlib, openssl].
		assertEquals(Arrays.asList(busybox, zlib, openssl), elements.subList(3, 6));
	}

	@Test
	public void labelProvidersShowColumnsMarkersAndTooltips() {
		PackageNameLabelProvider nameProvider = new PackageNameLabelProvider(null, platform);
		assertEquals("busybox", nameProvider.getStyledText(busybox).getString());
		// An unresolved dependency shows its name, then its comparator as a symbol with the
		// version in parentheses (atleast 3.0 becomes (>=3.0)), then a marker saying nothing
		// matched.
		assertEquals("openssl (>=3.0) [no compatible package found]", nameProvider.getStyledText(openssl).getString());
		// With no version, the parentheses are left out, and the no-match marker still follows.
		assertEquals("zlib [no compatible package found]", nameProvider.getStyledText(new PackageDependency("zlib", "none", null, null)).getString());
		// This dependency names an existing package at a version that package lacks. Its label
		// shows [conflict] in place of the no-match text.
		assertEquals("busybox [conflict]", nameProvider.getStyledText(new PackageDependency("busybox", "equals", "1.0", "conflict")).getString());
		assertEquals("Tiny utilities", nameProvider.getToolTipText(busybox));
		// A missing summary and an empty one (next line) both give the same placeholder tooltip.
		assertEquals("[No description]", nameProvider.getToolTipText(libc));
		assertEquals("[No description]", nameProvider.getToolTipText(baseSystem));

		assertEquals("1.36.1", new PackageVersionLabelProvider(null).getStyledText(busybox).getString());
		assertEquals("Application", new PackageTypeLabelProvider().getStyledText(busybox).getString());
		assertEquals("C", new PackageLangLabelProvider().getStyledText(busybox).getString());
		assertEquals("sources/busybox", new PackageSourceLabelProvider().getStyledText(busybox).getString());
		assertEquals("base-system", nameProvider.getStyledText(baseSystem).getString());
		assertEquals("1.0", new PackageVersionLabelProvider(null).getStyledText(baseSystem).getString());
		assertEquals("", new PackageTypeLabelProvider().getStyledText(baseSystem).getString());
		assertEquals("", new PackageLangLabelProvider().getStyledText(baseSystem).getString());
		assertEquals("", new PackageSourceLabelProvider().getStyledText(baseSystem).getString());

		Shell shell = new Shell(Display.getDefault());
		try {
			TreeViewer viewer = new TreeViewer(shell);
			nameProvider = new PackageNameLabelProvider(viewer, platform);
			PackageVersionLabelProvider versionProvider = new PackageVersionLabelProvider(viewer);
			// Once the providers get a viewer, the trailing styled part carries a font, and two
			// calls return the same font instance rather than a new one each time.
			assertSame(lastFont(nameProvider.getStyledText(baseSystem)), lastFont(nameProvider.getStyledText(baseSystem)));
			assertSame(lastFont(nameProvider.getStyledText(openssl)), lastFont(nameProvider.getStyledText(openssl)));
			assertSame(lastFont(versionProvider.getStyledText(baseSystem)), lastFont(versionProvider.getStyledText(baseSystem)));
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void nameFilterLeavesTheRowWhoseNameMatches() {
		Shell shell = new Shell(Display.getDefault());
		try {
			TreeViewer viewer = new TreeViewer(shell);
			TreeViewerColumn column = new TreeViewerColumn(viewer, SWT.NONE);
			column.setLabelProvider(new DelegatingStyledCellLabelProvider(new PackageNameLabelProvider(viewer, platform)));
			viewer.setContentProvider(contentProvider);
			PackageNameFilter filter = new PackageNameFilter();
			// The pattern matches the name of only one package.
			filter.setPattern("busy");
			viewer.addFilter(filter);
			viewer.setInput(platform);
			// Only one root row remains, so the filter hides every package whose name does not
			// match.
			assertEquals(1, viewer.getTree().getItemCount());
			assertEquals("busybox", viewer.getTree().getItem(0).getText());
		} finally {
			shell.dispose();
		}
	}
}
