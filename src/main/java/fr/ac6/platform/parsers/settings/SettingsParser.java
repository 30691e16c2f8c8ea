/*
 * Converts package settings between a DOM element and a SettingStore, in both directions. parse
 * reads two boolean flags from the element's own attributes into the package, then turns every
 * element child into a setting keyed by its name attribute. write goes the other way for the
 * settings only: it appends one property element per store entry under a parent node that the
 * caller supplies. An if attribute survives a round trip only when it is non-empty, because parse
 * skips empty conditions and write omits them.
 */
package fr.ac6.platform.parsers.settings;

import fr.ac6.platform.core.settings.ISetting;
import fr.ac6.platform.core.settings.ISettingCondition;
import fr.ac6.platform.core.settings.Setting;
import fr.ac6.platform.core.settings.SettingCondition;
import fr.ac6.platform.core.settings.SettingStore;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SettingsParser {
	public static final String PACKAGE_PROPERTIES_ELEMENT = "properties";//$NON-NLS-1$
	public static final String PACKAGE_PROPERTIES_USEPLATFORM_ATTR = "usePlatform";//$NON-NLS-1$
	public static final String PACKAGE_PROPERTIES_ISNATIVE_ATTR = "isNative";//$NON-NLS-1$
	public static final String PACKAGE_PROPERTIES_ARCH_ATTR = "arch";//$NON-NLS-1$
	public static final String PACKAGE_PROPERTY_ELEMENT = "property";//$NON-NLS-1$
	public static final String PACKAGE_PROPERTY_TYPE_ATTR = "type";//$NON-NLS-1$
	public static final String PACKAGE_PROPERTY_OWNER_ATTR = "owner";//$NON-NLS-1$
	public static final String PACKAGE_PROPERTY_NAME_ATTR = "name";//$NON-NLS-1$
	public static final String PACKAGE_PROPERTY_IF_ATTR = "if";//$NON-NLS-1$
	
	/**
	 * Only BOOLEAN_TRUE is compared against. Any other text, such as "TRUE", "1" or a missing
	 * attribute (which DOM reports as an empty string), sets the flag to false.
	 */
	public static final String BOOLEAN_TRUE = "true";//$NON-NLS-1$
	public static final String BOOLEAN_FALSE = "false";//$NON-NLS-1$
	
	/**
	 * When nodeSettings is null, the method returns an empty store and leaves pkg untouched.
	 * Otherwise nodeSettings must be an Element, because the cast throws ClassCastException, and
	 * pkg must be non-null.
	 */
	public static SettingStore parse(Node nodeSettings, IPlatformPackage pkg) {
		SettingStore store = new SettingStore();
		
		if(nodeSettings != null) {
			Element eProperties = (Element) nodeSettings;
			
			String usePlatform = eProperties.getAttribute(PACKAGE_PROPERTIES_USEPLATFORM_ATTR);
			if(usePlatform.equals(BOOLEAN_TRUE)) {
				pkg.setUsePlatformSetting(true);
			} else {
				pkg.setUsePlatformSetting(false);
			}

			String isNative = eProperties.getAttribute(PACKAGE_PROPERTIES_ISNATIVE_ATTR);
			if(isNative.equals(BOOLEAN_TRUE)) {
				pkg.setNative(true);
			} else {
				pkg.setNative(false);
			}
			
			// get all child node
			NodeList listNodeProperties = nodeSettings.getChildNodes();
			
			for(int i=0; i < listNodeProperties.getLength(); i++) {
				Node nodeProp = listNodeProperties.item(i);
				
				// Text, comment and other non-element children, such as whitespace between tags,
				// are skipped. Element children are not checked by tag name, so any child element
				// becomes a setting.
				if(nodeProp != null && nodeProp.getNodeType() == Node.ELEMENT_NODE) {
					Element eProp = (Element) nodeProp;
					// name
					String key = eProp.getAttribute(PACKAGE_PROPERTY_NAME_ATTR);
					
					// A missing name attribute yields the empty string as the key; how an empty or
					// repeated key is stored is decided by SettingStore.addSetting.
					ISetting setting = new Setting(key);
					// type of value
					setting.setType(eProp.getAttribute(PACKAGE_PROPERTY_TYPE_ATTR));
					// owner that defines the setting
					setting.setOwner(eProp.getAttribute(PACKAGE_PROPERTY_OWNER_ATTR));
					// value of the settting
					setting.setValue(eProp.getTextContent());
					
					// check if a condition is defined
					if(eProp.hasAttribute(PACKAGE_PROPERTY_IF_ATTR)) {
						String condValue = eProp.getAttribute(PACKAGE_PROPERTY_IF_ATTR);
						if(!condValue.isEmpty()) {
							ISettingCondition condition = new SettingCondition(condValue);
							setting.setCondition(condition);
						}
					}					
					
					store.addSetting(key, setting);					
				}
			}
			
			return store;
		}
		
		return store;
	}
	
	public static void write(Document document, Node parentNode, SettingStore settingStore) {
		Map<String, ISetting> mapSettings = settingStore.getMapSettings();
		
		if(mapSettings.size() > 0) {
			for(String key : mapSettings.keySet()) {
				Element eProp = document.createElement(PACKAGE_PROPERTY_ELEMENT);
				
				ISetting setting = mapSettings.get(key);
				
				// name
				eProp.setAttribute(PACKAGE_PROPERTY_NAME_ATTR, setting.getName());
				// type of value
				eProp.setAttribute(PACKAGE_PROPERTY_TYPE_ATTR, setting.getType());
				// owner that defines the setting
				eProp.setAttribute(PACKAGE_PROPERTY_OWNER_ATTR, setting.getOwner());
				// value of the setting
				eProp.setTextContent(setting.getValue());
				
				// check if a condition is defined
				if(setting.getCondition() != null) {
					// write condition only if condition value is not empty ("")
					if(!setting.getCondition().getValue().isEmpty()) {
						eProp.setAttribute(PACKAGE_PROPERTY_IF_ATTR, setting.getCondition().getValue());
					}
				}				
				parentNode.appendChild(eProp);	
			}
		}
	}
}
