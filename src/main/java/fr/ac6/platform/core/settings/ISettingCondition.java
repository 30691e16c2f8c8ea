package fr.ac6.platform.core.settings;

/**
 * The condition under which a setting applies, kept as the text of its "if" attribute.
 */
public interface ISettingCondition {
	public String getValue();
}
