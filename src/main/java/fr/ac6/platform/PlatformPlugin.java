package fr.ac6.platform;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The plug-in's class: its id, its images and the workspace it works in.
 */
public class PlatformPlugin {
	public static final String PLUGIN_ID = "fr.ac6.platform";//$NON-NLS-1$

	/**
	 * The image of a file inside the plug-in, its path relative to the plug-in's root, read from
	 * the class path.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return ImageDescriptor.createFromURL(PlatformPlugin.class.getResource("/" + path));//$NON-NLS-1$
	}

	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}
}
