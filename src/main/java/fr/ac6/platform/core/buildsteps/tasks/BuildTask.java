/*
 * A build task made from a status text and a date, the date wrapped in a TaskTag made for this
 * task alone.
 */
package fr.ac6.platform.core.buildsteps.tasks;

public class BuildTask implements IBuildTask {
	private String status;
	private TaskTag tag;

	public BuildTask(String status, String date) {
		this.status = status;
		this.tag = new TaskTag(date);
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public TaskTag getTag() {
		return tag;
	}
}
