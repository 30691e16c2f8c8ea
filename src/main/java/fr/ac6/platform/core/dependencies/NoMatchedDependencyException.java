package fr.ac6.platform.core.dependencies;

/**
 * Thrown when no package of the platform meets a dependency.
 */
public class NoMatchedDependencyException extends Exception {
	private static final long serialVersionUID = 1L;

	public NoMatchedDependencyException(String message) {
		super(message);
	}
}
