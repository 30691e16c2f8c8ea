/*
 * Stand-in for Eclipse's workspace (see ResourcesPlugin): just its root.
 */
package org.eclipse.core.resources;

public interface IWorkspace {
	public IWorkspaceRoot getRoot();
}
