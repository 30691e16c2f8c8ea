/*
 * Stand-in for Eclipse's workspace, which only the Eclipse IDE that loads this plug-in provides:
 * its root is the folder that the program runs in.
 */
package org.eclipse.core.resources;

import org.eclipse.core.runtime.Path;

public class ResourcesPlugin {
	public static IWorkspace getWorkspace() {
		return () -> () -> Path.fromOSString(System.getProperty("user.dir")); //$NON-NLS-1$
	}
}
