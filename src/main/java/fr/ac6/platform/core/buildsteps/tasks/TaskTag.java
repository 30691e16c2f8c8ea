package fr.ac6.platform.core.buildsteps.tasks;

/**
 * The tag of a task: the date of its last run, or "To recalculate" when it must be computed again.
 */
public class TaskTag {
	private String date;

	public TaskTag(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}
}
