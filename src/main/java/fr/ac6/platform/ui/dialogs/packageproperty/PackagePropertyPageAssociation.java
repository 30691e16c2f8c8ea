package fr.ac6.platform.ui.dialogs.packageproperty;

/**
 * Associates a package property page with a package type.
 */
public class PackagePropertyPageAssociation {
	private String pageId;
	private String packageTypeId;

	public PackagePropertyPageAssociation(String pageId, String packageTypeId) {
		this.pageId = pageId;
		this.packageTypeId = packageTypeId;
	}

	public String getPageId() {
		return pageId;
	}

	public String getPackageTypeId() {
		return packageTypeId;
	}
}
