/*
 * Stand-in for the exception of Eclipse CDT's managed build core, which no registry serves here:
 * a checked exception with a message, nothing more.
 */
package org.eclipse.cdt.managedbuilder.core;

public class BuildException extends Exception {
	private static final long serialVersionUID = 1L;

	public BuildException(String message) {
		super(message);
	}
}
