package fr.ac6.platform.core.settings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings of a package by key. The map keeps the insertion order, so the settings are written
 * back in the order they were read.
 */
public class SettingStore {
	private Map<String, ISetting> mapSettings = new LinkedHashMap<String, ISetting>();

	public void addSetting(String key, ISetting setting) {
		mapSettings.put(key, setting);
	}

	/**
	 * Null when no setting has that key.
	 */
	public ISetting getSetting(String key) {
		return mapSettings.get(key);
	}

	/**
	 * The value of the setting, or null when no setting has that key.
	 */
	public String getValue(String key) {
		ISetting setting = getSetting(key);
		if (setting == null) {
			return null;
		}
		return setting.getValue();
	}

	public Map<String, ISetting> getMapSettings() {
		return mapSettings;
	}
}
