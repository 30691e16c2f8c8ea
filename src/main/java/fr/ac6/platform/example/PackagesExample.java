/*
 * Runs the package tree outside Eclipse: main builds an extension registry from the plug-in's
 * plugin.xml and an example contribution, loads a platform XML file into one PlatformProject,
 * prints the property pages each package type gets, then opens a window with the tree. The
 * platform object is shared by the content provider, the name label provider and loadPlatform,
 * which refills it in place, so the Load button and the Sections and filter controls only need
 * refresh to show new data. createContents must run before refresh, since refresh uses the viewer
 * and filter text it makes.
 */
package fr.ac6.platform.example;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.buildsteps.BuildStepsGraph;
import fr.ac6.platform.core.buildsteps.tasks.BuildTask;
import fr.ac6.platform.core.dependencies.PackageDependency;
import fr.ac6.platform.core.packages.IPlatformPackageType;
import fr.ac6.platform.core.packages.PlatformPackageLanguage;
import fr.ac6.platform.core.packages.PlatformPackageType;
import fr.ac6.platform.definitions.PlatformPackage;
import fr.ac6.platform.parsers.settings.SettingsParser;
import fr.ac6.platform.ui.AbstractSWTPage;
import fr.ac6.platform.ui.IPlatformUIConstants;
import fr.ac6.platform.ui.PlatformUIManager;
import fr.ac6.platform.ui.PlatformUIMessages;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyNode;
import fr.ac6.platform.ui.editors.viewer.PackageContentComparator;
import fr.ac6.platform.ui.editors.viewer.PackageLangLabelProvider;
import fr.ac6.platform.ui.editors.viewer.PackageNameFilter;
import fr.ac6.platform.ui.editors.viewer.PackageNameLabelProvider;
import fr.ac6.platform.ui.editors.viewer.PackageSourceLabelProvider;
import fr.ac6.platform.ui.editors.viewer.PackageTypeLabelProvider;
import fr.ac6.platform.ui.editors.viewer.PackageVersionLabelProvider;
import fr.ac6.platform.ui.editors.viewer.PackageViewContentProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider.IStyledLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Shows a platform's packages in the package tree. It does the host's part that Eclipse does for
 * the plug-in: it builds the extension registry and opens the window.
 */
public class PackagesExample extends AbstractSWTPage {
	/**
	 * Read relative to the working directory, as a plain file.
	 */
	private static final String DEFAULT_PLATFORM_FILE = "example/platform.xml";//$NON-NLS-1$
	private static final String EXAMPLE_PLUGIN_FILE = "example/plugin.xml";//$NON-NLS-1$
	/**
	 * The contributor name of the example contribution in the registry.
	 */
	private static final String EXAMPLE_PLUGIN_ID = "fr.ac6.platform.example";//$NON-NLS-1$

	/**
	 * The registry that the default registry provider hands out. Inside Eclipse the host builds it
	 * from every plug-in's plugin.xml.
	 */
	public static IExtensionRegistry registry = null;
	/**
	 * The one key given at registry creation and passed again with each contribution, so the
	 * registry accepts the contributions.
	 */
	private static final Object REGISTRY_TOKEN = new Object();
	/**
	 * Lets the default registry provider be set only once per JVM, however many times
	 * createRegistry runs.
	 */
	private static boolean registryProviderSet = false;

	/**
	 * The same object is handed to the content provider and the name label provider, so
	 * loadPlatform clears and refills it rather than replacing it.
	 */
	private PlatformProject platform = new PlatformProject();
	/**
	 * Package types by id, kept across loads in first-seen order; main prints them in that order.
	 */
	private Map<String, IPlatformPackageType> packageTypes = new LinkedHashMap<String, IPlatformPackageType>();
	private PackageViewContentProvider contentProvider = new PackageViewContentProvider(platform);
	private PackageNameFilter filter = new PackageNameFilter();
	/**
	 * Made in createContents and null before it; refresh needs both this and filterText.
	 */
	private TreeViewer viewer;
	private Text filterText;

	public static void main(String[] args) throws Exception {
		// With no argument, example/platform.xml is read from the working directory.
		String platformFile = args.length > 0 ? args[0] : DEFAULT_PLATFORM_FILE;
		// The Display comes first: the Shell below is made on it, and the loop at the end
		// dispatches its events.
		Display display = new Display();

		// Builds the registry from the plug-in's plugin.xml and example/plugin.xml before the
		// platform is loaded or any page list is asked for.
		createRegistry(EXAMPLE_PLUGIN_ID, new FileInputStream(EXAMPLE_PLUGIN_FILE));
		PackagesExample example = new PackagesExample();
		example.loadPlatform(platformFile);
		// Prints one line per package type, its id then the label of each property page in the
		// order PlatformUIManager returns; a type with id c and two pages labelled A and B prints
		// "c: A B".
		for (IPlatformPackageType type : example.packageTypes.values()) {
			StringBuilder pages = new StringBuilder(type.getId() + ":");//$NON-NLS-1$
			for (PackagePropertyNode node : PlatformUIManager.getDefault().getOrderedListPropertyPageNodes(type)) {
				pages.append(" ").append(node.getLabelText());//$NON-NLS-1$
			}
			System.out.println(pages);
		}

		Shell shell = new Shell(display);
		shell.setText(PlatformUIMessages.PlatformEditor_PackagesTreeEditorPage_title);
		// Three columns: path, browse and Load on the first row, name label, filter and Sections
		// on the second, and the tree spanning all three below.
		shell.setLayout(new GridLayout(3, false));
		example.createContents(shell, platformFile);
		shell.setSize(900, 500);
		shell.open();
		// Runs until the window is closed; readAndDispatch returns false when no event is waiting,
		// and sleep then blocks until one comes.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}

	/**
	 * The host's part for the extension registry: a new registry that holds the plug-in's
	 * plugin.xml and the contribution. The default registry provider is set once per JVM.
	 */
	public static void createRegistry(String contributorName, InputStream contribution) throws CoreException {
		// The provider lambda reads the static registry field each time it is asked, so a later
		// createRegistry call changes the registry it hands out without setting the provider
		// again.
		if (!registryProviderSet) {
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
			registryProviderSet = true;
		}
		// The strategy is given no storage locations, and the contributions below are added with
		// persist false.
		registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), REGISTRY_TOKEN, null);
		// The plug-in's own plugin.xml comes from the class path root and is contributed under
		// PLUGIN_ID, the namespace the extension engine queries.
		registry.addContribution(PlatformPlugin.class.getResourceAsStream("/plugin.xml"),//$NON-NLS-1$
				ContributorFactorySimple.createContributor(PlatformPlugin.PLUGIN_ID), false, PlatformPlugin.PLUGIN_ID, null, REGISTRY_TOKEN);
		// The contribution is read from the given stream and registered under contributorName.
		registry.addContribution(contribution, ContributorFactorySimple.createContributor(contributorName), false, contributorName, null, REGISTRY_TOKEN);
	}

	/**
	 * Reads the packages of a platform file into the platform, in place of those it held.
	 */
	public void loadPlatform(String platformFile) throws Exception {
		// Parsing comes before the clear, so a file that fails to parse leaves the previous
		// packages in place; getElementsByTagName gives every package element of the document in
		// document order.
		NodeList listNodePackages = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(platformFile)).getElementsByTagName("package");//$NON-NLS-1$
		// A failure later in the loop leaves only the packages read before it.
		platform.getPackages().clear();
		for (int i = 0; i < listNodePackages.getLength(); i++) {
			Element ePkg = (Element) listNodePackages.item(i);
			// A type is made the first time its id is seen, with the id as its name and that
			// package's language; later packages of the same type keep the first language. Absent
			// attributes read as the empty string, as DOM getAttribute defines.
			IPlatformPackageType type = packageTypes.computeIfAbsent(ePkg.getAttribute("type"),//$NON-NLS-1$
					id -> new PlatformPackageType(id, id, new PlatformPackageLanguage(ePkg.getAttribute("language"))));//$NON-NLS-1$
			// a package that has no build status has no build task
			BuildStepsGraph buildStepsGraph = ePkg.hasAttribute("status")//$NON-NLS-1$
					? new BuildStepsGraph(new BuildTask(ePkg.getAttribute("status"), ePkg.getAttribute("date")))//$NON-NLS-1$ //$NON-NLS-2$
					: new BuildStepsGraph();
			// A missing name, version or source becomes an empty string, and inWorkspace is true
			// only for the text true in any case, so an absent attribute makes the package
			// external.
			PlatformPackage pkg = new PlatformPackage(ePkg.getAttribute("name"), ePkg.getAttribute("version"), type,//$NON-NLS-1$ //$NON-NLS-2$
					ePkg.getAttribute("source"), Boolean.parseBoolean(ePkg.getAttribute("inWorkspace")), buildStepsGraph);//$NON-NLS-1$ //$NON-NLS-2$
			// Searches every descendant of the package element, not only its direct children.
			NodeList listNodeDepends = ePkg.getElementsByTagName("depends");//$NON-NLS-1$
			for (int j = 0; j < listNodeDepends.getLength(); j++) {
				Element eDep = (Element) listNodeDepends.item(j);
				// An absent comparator reads as empty, which PackageDependency turns into none; an
				// absent kind makes a plain dependency.
				pkg.getDependencies().add(new PackageDependency(eDep.getAttribute("name"), eDep.getAttribute("comparator"),//$NON-NLS-1$ //$NON-NLS-2$
						eDep.getAttribute("version"), eDep.getAttribute("kind")));//$NON-NLS-1$ //$NON-NLS-2$
			}
			// item(0) is the first properties element inside the package, or null when it has
			// none; the parsed store replaces the empty one the package was made with.
			pkg.setSettingStore(SettingsParser.parse(ePkg.getElementsByTagName(SettingsParser.PACKAGE_PROPERTIES_ELEMENT).item(0), pkg));
			// The set is a TreeSet, so a package with the same name and version as one already
			// held is not added.
			platform.addPackage(pkg);
		}
	}

	/**
	 * The platform file row, the filter row and the package tree, on a composite of three columns.
	 */
	public void createContents(Composite composite, String platformFile) {
		// The path field starts with the file given to main and fills its column.
		Text pathText = createText(composite, SWT.BORDER, platformFile, null, new GridData(SWT.FILL, SWT.CENTER, true, false));
		createBrowseButton(composite, BROWSE_FILE, pathText, null, null, null);
		Button loadBtn = createButton(composite, "Load", null, null);//$NON-NLS-1$
		// Load reports any failure in a dialog and still refreshes, so the tree shows whatever the
		// platform holds after the attempt.
		loadBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
			try {
				loadPlatform(pathText.getText().trim());
			} catch (Exception ex) {
				MessageDialog.openError(composite.getShell(), "Load", ex.toString());//$NON-NLS-1$
			}
			refresh();
		}));

		createLabel(composite, SWT.NONE, IPlatformUIConstants.LABEL_NAME, null, null);
		filterText = createText(composite, SWT.BORDER, null, null, new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Each change to the filter text refreshes the tree with the new pattern.
		filterText.addModifyListener(e -> refresh());
		Button sectionsBtn = createCheckbox(composite, "Sections", null, null);//$NON-NLS-1$
		sectionsBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
			// The checkbox state goes straight into the content provider's displaySection field,
			// and refresh makes the tree ask it for elements again.
			contentProvider.displaySection = sectionsBtn.getSelection();
			refresh();
		}));

		viewer = new TreeViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
		// Spans the grid's three columns and takes all extra space.
		viewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		viewer.getTree().setHeaderVisible(true);
		// Columns appear left to right in the order created, and the numbers are initial widths in
		// pixels.
		createColumn("Name", 260, new PackageNameLabelProvider(viewer, platform));//$NON-NLS-1$
		createColumn("Version", 100, new PackageVersionLabelProvider(viewer));//$NON-NLS-1$
		createColumn("Type", 120, new PackageTypeLabelProvider());//$NON-NLS-1$
		createColumn("Language", 90, new PackageLangLabelProvider());//$NON-NLS-1$
		createColumn("Source", 260, new PackageSourceLabelProvider());//$NON-NLS-1$
		// Content provider, comparator and filter are all set before setInput, so the first fill
		// of the tree already sorts and filters; JFace also needs a content provider before an
		// input is set.
		viewer.setContentProvider(contentProvider);
		viewer.setComparator(new PackageContentComparator());
		viewer.addFilter(filter);
		// Lets the column label providers supply tooltips.
		ColumnViewerToolTipSupport.enableFor(viewer);
		viewer.setInput(platform);
	}

	/**
	 * The label provider is set on the column, not on the viewer: the name filter reads names
	 * through the viewer's own label provider.
	 */
	private void createColumn(String title, int width, IStyledLabelProvider labelProvider) {
		TreeViewerColumn column = new TreeViewerColumn(viewer, SWT.NONE);
		column.getColumn().setText(title);
		column.getColumn().setWidth(width);
		// The delegating provider wraps the styled one so the column draws its styled text.
		column.setLabelProvider(new DelegatingStyledCellLabelProvider(labelProvider));
	}

	/**
	 * Sets the filter's pattern again, which clears its cache, and refreshes the tree.
	 */
	private void refresh() {
		// Takes the current filter text before the refresh, so the filter applies it to every
		// element the refresh visits.
		filter.setPattern(filterText.getText());
		viewer.refresh();
	}
}
