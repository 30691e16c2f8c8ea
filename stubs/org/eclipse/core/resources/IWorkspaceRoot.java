/*
 * Stand-in for the root of Eclipse's workspace (see ResourcesPlugin): just its location.
 */
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

public interface IWorkspaceRoot {
	public IPath getLocation();
}
