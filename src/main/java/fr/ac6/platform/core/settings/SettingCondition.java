/*
 * Holds one condition's text, fixed when constructed and read back unchanged.
 */
package fr.ac6.platform.core.settings;

public class SettingCondition implements ISettingCondition {
	private String value;

	public SettingCondition(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
