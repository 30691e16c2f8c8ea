package fr.ac6.platform.core.buildsteps.tasks;

/**
 * A build step of a package.
 */
public interface ITask {
	/**
	 * "Done" or "Already done" once the task has run, "" when it has not.
	 */
	public String getStatus();

	public TaskTag getTag();
}
