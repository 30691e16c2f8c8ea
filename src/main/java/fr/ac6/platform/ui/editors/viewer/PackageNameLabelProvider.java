/*
 * Supplies the name column of the package tree: icon, styled text and tooltip for packages,
 * dependencies, sections and plain strings. Label packages are drawn in bold italic. A dependency
 * is shown with its version constraint and italic notes. The viewer is kept so the stylers can
 * build fonts from its control when the text is painted. The platform project is passed on for
 * package icon lookup.
 */
package fr.ac6.platform.ui.editors.viewer;

import fr.ac6.platform.core.PlatformManager;
import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.packages.sections.ISection;
import fr.ac6.platform.core.settings.ISetting;
import fr.ac6.platform.core.settings.SettingHelper;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.ui.PlatformUIManager;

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

public class PackageNameLabelProvider extends CellLabelProvider
		implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {

	private PlatformProject fPlatform;
	private Viewer viewer;

	/**
	 * Used for the names of label packages.
	 */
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
	
	/**
	 * Used for the bracketed notes appended to dependency names.
	 */
	class ItalicFontStyler extends StyledString.Styler {
		private Viewer viewer;

		public ItalicFontStyler(Viewer viewer) {
			this.viewer = viewer;
		}

		@Override
		public void applyStyles(TextStyle textStyle) {
			// Starts from the control's current font and adds only italic, so face and size follow
			// the viewer. The display's resource manager shares one font per style.
			FontDescriptor italicDescriptor = FontDescriptor.createFrom(viewer.getControl().getFont()).setStyle(SWT.ITALIC);
            Font italicFont = JFaceResources.getResources(viewer.getControl().getDisplay()).createFont(italicDescriptor);
            textStyle.font = italicFont;
		}
	}
	
	public PackageNameLabelProvider(Viewer viewer, PlatformProject platform) {
		this.viewer = viewer;
		fPlatform = platform;
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof IPlatformPackage) {
			IPlatformPackage pkg = (IPlatformPackage) element;
			return PlatformUIManager.getPackageIcon(pkg, fPlatform);
		}
		if (element instanceof IPackageDependency) {
			// The content provider adds a dependency as a child only when no matching package was
			// found, so a dependency always gets the warning icon here.
			return PlatformUIManager.warningIcon;
		}
		if (element instanceof ISection) {
			ISection section = (ISection) element;
			return PlatformUIManager.getSectionIcon(section);
		}
		return null;
	}

	@Override
	public StyledString getStyledText(Object element) {
		if (element instanceof IPlatformPackage) {
			IPlatformPackage pkg = (IPlatformPackage) element;
			// The whole name is styled with a new styler made on each call. Ordinary packages get
			// plain text.
			if (PlatformManager.isLabelPackage(pkg)) {
				return new StyledString(pkg.getName(), new BoldItalicFontStyler(viewer));
			}
			return new StyledString(pkg.getName());
		}
		if (element instanceof IPackageDependency) {
			IPackageDependency dep = (IPackageDependency) element;
			
			StyledString styledStr = new StyledString(dep.getName());
			
			// Only the first matching flag of conflict, suggest and recommend applies, and it
			// returns at once. Such a dependency gets neither the version constraint nor the "no
			// compatible package found" note. For example, a conflicting dependency "foo" shows
			// "foo [conflict]".
			if (dep.isConflict()) {
				return styledStr.append(" [conflict]", new ItalicFontStyler(viewer));
			}
			if (dep.isSuggest()) {
				return styledStr.append(" [suggest]", new ItalicFontStyler(viewer));
			}
			if (dep.isRecommend()) {
				return styledStr.append(" [recommends]", new ItalicFontStyler(viewer));
			}
			
			// Maps the comparator keyword to an operator placed before the version. For example,
			// "atleast" with version 1.2 appends " (>=1.2)". "none" and any unlisted keyword
			// append nothing.
			switch(dep.getVersionComparator()) {
			case "none":
				break;
			case "atmost":
				styledStr.append(" (<=" + dep.getVersion() + ")");
				break;
			case "atleast":
				styledStr.append(" (>=" + dep.getVersion() + ")");
				break;
			case "equals":
				styledStr.append(" (=" + dep.getVersion() + ")");
				break;
			case "different":
				styledStr.append(" (!=" + dep.getVersion() + ")");
				break;
			}
			// Reached by every dependency that is not a conflict, suggestion or recommendation.
			// This gives, for example, "foo (>=1.2) [no compatible package found]", with only the
			// note in italic.
			styledStr.append(" [no compatible package found]", new ItalicFontStyler(viewer));
			return styledStr;
		} 
		if (element instanceof ISection) {
			ISection section = (ISection) element;
			return new StyledString(section.getName());
		}
		// Plain strings are shown as they are, unstyled.
		if (element instanceof String) {
			String aliasLabel = (String) element;
			return new StyledString(aliasLabel);
		}
		return null;
	}
	
	@Override
	public String getToolTipText(Object element) {
		if (element instanceof IPlatformPackage) {
			IPlatformPackage pkg = (IPlatformPackage) element;
			// The summary is read from a setting whose name comes from
			// SettingHelper.replacePackageName with the "SUMMARY_@" template and the package name.
			// A missing setting or an empty value falls through to the placeholder text.
			ISetting pkgSumSetting = pkg.getSettingStore().getSetting(SettingHelper.replacePackageName("SUMMARY_@", pkg.getName()));
			if (pkgSumSetting != null && !pkgSumSetting.getValue().isEmpty()) {
				return pkgSumSetting.getValue();
			}
			return "[No description]";
		}
		// Only packages get a tooltip; null is returned for every other element.
		return null;
	}
	
	@Override
	public void update(ViewerCell cell) {
		// nothing to do here
	}
}
