/*
 * A mutable setting whose only fixed part is its name; type, owner, value and condition stay null
 * until their setters run.
 */
package fr.ac6.platform.core.settings;

public class Setting implements ISetting {
	private String name;
	private String type;
	private String owner;
	/**
	 * Null until setValue runs, so SettingStore.getValue reads it back as null.
	 */
	private String value;
	private ISettingCondition condition;

	public Setting(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public ISettingCondition getCondition() {
		return condition;
	}

	@Override
	public void setCondition(ISettingCondition condition) {
		this.condition = condition;
	}
}
