package fr.ac6.platform.core.buildsteps;

/**
 * Thrown when a build steps graph holds no task of the class asked for.
 */
public class TaskNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public TaskNotFoundException(String message) {
		super(message);
	}
}
