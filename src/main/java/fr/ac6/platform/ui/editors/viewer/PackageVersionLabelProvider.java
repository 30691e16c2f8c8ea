/*
 * Supplies the version column as styled text for packages. The versions of label packages are
 * drawn in a bold italic font built from the viewer control's font, the same style the name column
 * uses for label packages. Every non-package element gets an empty string, and no icon is
 * supplied.
 */
package fr.ac6.platform.ui.editors.viewer;

import fr.ac6.platform.core.PlatformManager;
import fr.ac6.platform.definitions.IPlatformPackage;

import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

public class PackageVersionLabelProvider extends CellLabelProvider
		implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {

	/**
	 * Kept only to hand to each styler, which reads the control's font and display when the text
	 * is painted.
	 */
	private Viewer viewer;

	class BoldItalicFontStyler extends StyledString.Styler {
		private Viewer viewer;

		public BoldItalicFontStyler(Viewer viewer) {
			this.viewer = viewer;
		}

		@Override
		public void applyStyles(TextStyle textStyle) {
			// Starts from the control's current font and changes only the style bits, so face and
			// size follow the viewer. The display's resource manager shares one font per style.
			FontDescriptor boldDescriptor = FontDescriptor.createFrom(viewer.getControl().getFont()).setStyle(SWT.BOLD | SWT.ITALIC);
            Font boldFont = JFaceResources.getResources(viewer.getControl().getDisplay()).createFont(boldDescriptor);
            textStyle.font = boldFont;
		}
	}
	
	public PackageVersionLabelProvider(Viewer viewer) {
		this.viewer = viewer;
	}
	
	@Override
	public StyledString getStyledText(Object element) {
		if (element instanceof IPlatformPackage) {
			IPlatformPackage pkg = (IPlatformPackage) element;
			if (PlatformManager.isLabelPackage(pkg)) {
				// For example, a label package with version "2.0" shows "2.0" in bold italic,
				// while any other package shows its version plain.
				return new StyledString(pkg.getVersion(), new BoldItalicFontStyler(viewer));
			}
			return new StyledString(pkg.getVersion());
		}
		return new StyledString("");
	}

	
	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public void update(ViewerCell cell) {
		// nothing to do here
	}
}
