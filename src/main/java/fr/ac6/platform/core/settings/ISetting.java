package fr.ac6.platform.core.settings;

/**
 * A named package setting: its value, the type of that value, the owner that defines it and an
 * optional condition.
 */
public interface ISetting {
	public String getName();

	public String getType();

	public void setType(String type);

	public String getOwner();

	public void setOwner(String owner);

	public String getValue();

	public void setValue(String value);

	/**
	 * Null when the setting has no condition.
	 */
	public ISettingCondition getCondition();

	public void setCondition(ISettingCondition condition);
}
