/*
 * Supplies the type column as styled text: the name of each ordinary package's type. Label
 * packages and every non-package element get an empty string, so the cell is blank rather than
 * null. No icon is given and update does nothing.
 */
package fr.ac6.platform.ui.editors.viewer;

import fr.ac6.platform.core.PlatformManager;
import fr.ac6.platform.definitions.IPlatformPackage;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

public class PackageTypeLabelProvider extends CellLabelProvider
		implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {

	@Override
	public void update(ViewerCell cell) {
		// nothing to do here
	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public StyledString getStyledText(Object element) {
		if (element instanceof IPlatformPackage) {
			IPlatformPackage pkg = (IPlatformPackage) element;
			if (!PlatformManager.isLabelPackage(pkg)) {
				return new StyledString(pkg.getType().getName());
			}
		}
		return new StyledString("");
	}
}
