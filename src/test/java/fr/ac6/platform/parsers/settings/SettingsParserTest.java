/*
 * Round-trips a properties element through SettingsParser. parse sets the flags on the package
 * from the root's attributes and reads each property child into a SettingStore. write then
 * rebuilds the children under a fresh element, which must equal the input minus the package flags
 * and the empty condition. A second test checks that parsing a null node still gives an empty
 * store.
 */
package fr.ac6.platform.parsers.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.ac6.platform.core.buildsteps.BuildStepsGraph;
import fr.ac6.platform.core.settings.SettingStore;
import fr.ac6.platform.definitions.PlatformPackage;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class SettingsParserTest {
	/**
	 * The third property has an empty if attribute: parse turns it into no condition and write
	 * leaves the attribute out.
	 */
	private static final String PROPERTIES = "<properties usePlatform=\"true\" isNative=\"true\">"
			+ "<property name=\"SUMMARY_busybox\" type=\"string\" owner=\"busybox\">Tiny utilities</property>"
			+ "<property name=\"SECTION_busybox\" type=\"string\" owner=\"busybox\" if=\"NETWORK\">base/utils</property>"
			+ "<property name=\"STATIC\" type=\"bool\" owner=\"platform\" if=\"\">true</property></properties>";

	@Test
	public void parseThenWriteGivesTheSamePropertiesInOrder() throws Exception {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		PlatformPackage pkg = new PlatformPackage("busybox", "1.36", null, "", true, new BuildStepsGraph());
		// parse gets the root element together with the package whose usePlatform and isNative
		// flags it sets.
		SettingStore store = SettingsParser.parse(builder.parse(new InputSource(new StringReader(PROPERTIES))).getDocumentElement(), pkg);

		assertTrue(pkg.isUsePlatformSetting());
		assertTrue(pkg.isNative());
		assertEquals("Tiny utilities", store.getValue("SUMMARY_busybox"));
		assertEquals("string", store.getSetting("SECTION_busybox").getType());
		assertEquals("NETWORK", store.getSetting("SECTION_busybox").getCondition().getValue());
		assertNull(store.getSetting("STATIC").getCondition());

		Document document = builder.newDocument();
		Element eProperties = document.createElement(SettingsParser.PACKAGE_PROPERTIES_ELEMENT);
		SettingsParser.write(document, eProperties, store);
		// write gets the store but not the package, so the flag attributes are removed from the
		// expected XML, as is the empty if. isEqualNode also compares the children in order, so
		// write must keep the order in which the properties were parsed.
		String expected = PROPERTIES.replace(" usePlatform=\"true\" isNative=\"true\"", "").replace(" if=\"\"", "");
		assertTrue(builder.parse(new InputSource(new StringReader(expected))).getDocumentElement().isEqualNode(eProperties));
	}

	@Test
	public void parseOfNoNodeGivesAnEmptyStore() {
		// Even with both arguments null, parse returns a store, not null, and that store has no
		// settings.
		assertTrue(SettingsParser.parse(null, null).getMapSettings().isEmpty());
	}
}
