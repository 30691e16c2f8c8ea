/*
 * Tests UI helpers around PlatformUIManager, AbstractSWTPage and PlatformUIMessages. One test
 * checks the icon chosen for a package from its dependencies, its workspace flag and its build
 * steps. Another checks the property page nodes listed for a package type, read from an example
 * plug-in registry and then with that registry cleared. A third drives the browse button against a
 * stubbed file dialog, and the last checks one message from the bundle.
 */
package fr.ac6.platform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.buildsteps.BuildStepsGraph;
import fr.ac6.platform.core.buildsteps.tasks.BuildTask;
import fr.ac6.platform.core.dependencies.PackageDependency;
import fr.ac6.platform.core.packages.PlatformPackageType;
import fr.ac6.platform.definitions.PlatformPackage;
import fr.ac6.platform.example.PackagesExample;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyNode;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class PlatformUITest {
	private PlatformProject platform = new PlatformProject();

	static {
		// Creates the SWT display when the class loads, so that a display exists before any test
		// builds widgets.
		Display.getDefault();
	}

	private PlatformPackage addPackage(String name, boolean inWorkspace, BuildStepsGraph buildStepsGraph) {
		PlatformPackage pkg = new PlatformPackage(name, "1.0", null, "", inWorkspace, buildStepsGraph);
		platform.addPackage(pkg);
		return pkg;
	}

	@Test
	public void packageIconShowsDependenciesWorkspaceAndBuildStatus() {
		// No package in the project has the dependency's name, so the warning icon wins even
		// though the build graph holds a task.
		PlatformPackage unresolved = addPackage("dropbear", true, new BuildStepsGraph(new BuildTask("Done", "2026-12-01")));
		unresolved.getDependencies().add(new PackageDependency("openssl", null, null, null));
		assertSame(PlatformUIManager.warningIcon, PlatformUIManager.getPackageIcon(unresolved, platform));
		// A package outside the workspace gets the red icon even though its build graph is empty.
		assertSame(PlatformUIManager.packageRedIcon, PlatformUIManager.getPackageIcon(addPackage("zlib", false, new BuildStepsGraph()), platform));
		assertSame(PlatformUIManager.packageGreenIcon,
				PlatformUIManager.getPackageIcon(addPackage("libc", true, new BuildStepsGraph(new BuildTask("Done", "2026-12-01"))), platform));
		// A workspace package whose task has an empty first argument gets the empty green icon, as
		// does one with no task at all (next line).
		assertSame(PlatformUIManager.packageEmptyGreenIcon,
				PlatformUIManager.getPackageIcon(addPackage("busybox", true, new BuildStepsGraph(new BuildTask("", "To recalculate"))), platform));
		assertSame(PlatformUIManager.packageEmptyGreenIcon, PlatformUIManager.getPackageIcon(addPackage("ncurses", true, new BuildStepsGraph()), platform));
	}

	private static List<String> pageIds(String packageTypeId) {
		// The type uses the same string as its id and name. Node ids are kept in the order the
		// manager returns them, so the assertions check that order.
		return PlatformUIManager.getDefault().getOrderedListPropertyPageNodes(new PlatformPackageType(packageTypeId, packageTypeId, null))
				.stream().map(PackagePropertyNode::getId).collect(Collectors.toList());
	}

	@Test
	public void propertyPagesOfAPackageTypeFollowTheAssociationOrder() throws Exception {
		// The path is relative, so the test must run from the folder that holds the example
		// directory.
		PackagesExample.createRegistry("fr.ac6.platform.example", new FileInputStream("example/plugin.xml"));
		assertEquals(List.of("fr.ac6.platform.example.python", "fr.ac6.platform.example.general"), pageIds("python-module"));
		assertEquals(List.of("fr.ac6.platform.example.general", "fr.ac6.platform.example.build"), pageIds("library"));
		// A type with no associated pages gives an empty list, not null.
		assertTrue(pageIds("label").isEmpty());
		assertEquals("Python", PlatformUIManager.getDefault().getPropertyPageNode("fr.ac6.platform.example.python").getLabelText());

		// After the static registry is cleared, both lookups come back empty and null, so the
		// manager does not keep the pages it returned earlier.
		PackagesExample.registry = null;
		assertTrue(pageIds("library").isEmpty());
		assertNull(PlatformUIManager.getDefault().getPropertyPageNode("fr.ac6.platform.example.python"));
	}

	@Test
	public void browseButtonStartsAtTheTypedPathAndKeepsItOnCancel() {
		Shell shell = new Shell(Display.getDefault());
		List<String> prevPaths = new ArrayList<String>();
		// A one-element array lets the anonymous page read an answer that the test changes between
		// clicks.
		String[] answer = {"/chosen/platform.xml"};
		AbstractSWTPage page = new AbstractSWTPage() {
			@Override
			public String openFileDialog(Shell parent, String name, String prevFilePath) {
				prevPaths.add(prevFilePath);
				return answer[0];
			}
		};
		try {
			Text text = page.createText(shell, SWT.BORDER, null, null, null);
			Button button = page.createBrowseButton(shell, AbstractSWTPage.BROWSE_FILE, text, null, null, null);
			// The spaces around the path show that the button trims the typed text before using it
			// as the start path.
			text.setText(" typed/platform.xml ");
			button.notifyListeners(SWT.Selection, new Event());
			assertEquals("/chosen/platform.xml", text.getText());
			// A null answer acts as a cancelled dialog. The text keeps the path chosen before, and
			// the second dialog starts from that path.
			answer[0] = null;
			button.notifyListeners(SWT.Selection, new Event());
			assertEquals("/chosen/platform.xml", text.getText());
			assertEquals(List.of("typed/platform.xml", "/chosen/platform.xml"), prevPaths);
		} finally {
			// Disposing in finally keeps widgets from staying open when an assertion fails.
			shell.dispose();
		}
	}

	@Test
	public void messagesComeFromTheBundle() {
		// The value comes from the message bundle, so renaming the key or changing its text breaks
		// this test.
		assertEquals("Packages", PlatformUIMessages.PlatformEditor_PackagesTreeEditorPage_title);
	}
}
