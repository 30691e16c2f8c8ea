package fr.ac6.platform.ui.dialogs.packageproperty;

import org.eclipse.jface.preference.PreferenceNode;

/**
 * The node of one package property page in a preference dialog. The page is created from its
 * class name when the dialog shows it.
 */
public class PackagePropertyNode extends PreferenceNode {
	public PackagePropertyNode(String id, String name, String className) {
		super(id, name, null, className);
	}
}
