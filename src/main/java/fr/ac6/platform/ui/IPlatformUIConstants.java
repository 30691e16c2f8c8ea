package fr.ac6.platform.ui;

/**
 * The COMBO_INDEX values must match the row order of LOCATION_TYPE_CHOICES and the order of items
 * added to the combo. Reorder them together. Each choice row pairs the label shown in the combo
 * with the id string kept for that location type.
 */
public interface IPlatformUIConstants {
	// Combo labels for the location types
	public static final String COMBO_LOCATION_TYPE_LOCAL_FOLDER = "Local Folder";//$NON-NLS-1$
	public static final String COMBO_LOCATION_TYPE_LOCAL_ARCHIVE = "Local Archive";//$NON-NLS-1$
	public static final String COMBO_LOCATION_TYPE_REMOTE_ARCHIVE = "Remote Archive";//$NON-NLS-1$
	public static final String COMBO_LOCATION_TYPE_SCMS = "Source Code Management System";//$NON-NLS-1$
	
	// Combo index for the location types
	public static final int COMBO_INDEX_LOCATION_TYPE_LOCAL_FOLDER = 0;
	public static final int COMBO_INDEX_LOCATION_TYPE_LOCAL_ARCHIVE = 1;
	public static final int COMBO_INDEX_LOCATION_TYPE_REMOTE_ARCHIVE = 2;
	public static final int COMBO_INDEX_LOCATION_TYPE_SCMS = 3;
	
	// For the combo data informations for locations choices
	public static final String[][] LOCATION_TYPE_CHOICES =
		{{COMBO_LOCATION_TYPE_LOCAL_FOLDER, "local_folder"},//$NON-NLS-1$
		{COMBO_LOCATION_TYPE_LOCAL_ARCHIVE, "local_archive"},//$NON-NLS-1$
		{COMBO_LOCATION_TYPE_REMOTE_ARCHIVE, "remote_archive"},//$NON-NLS-1$
		{COMBO_LOCATION_TYPE_SCMS, "scms"}};//$NON-NLS-1$
	
	// Labels to display in the dialogs
	public static final String LABEL_NAME = "Name:";//$NON-NLS-1$
	public static final String LABEL_VERSION = "Version:";//$NON-NLS-1$
	public static final String LABEL_REVISION = "Revision:";//$NON-NLS-1$
	public static final String LABEL_LANG = "Language:";//$NON-NLS-1$
	public static final String LABEL_TYPE = "Type:";//$NON-NLS-1$
	public static final String LABEL_LOCATION_TYPE = "Location type:";//$NON-NLS-1$
	public static final String LABEL_LOCATION_URI = "Source URI:";//$NON-NLS-1$
	public static final String LABEL_MACHINE = "Machine:";//$NON-NLS-1$
	public static final String LABEL_CPU = "Cpu:";//$NON-NLS-1$
	public static final String LABEL_VALUE = "Value:";//$NON-NLS-1$
	public static final String LABEL_OPEN_EDITOR = "Open in editor";//$NON-NLS-1$
	
	// Values to load per default
	public static final String DEFAULT_VERSION = "1.0.0";//$NON-NLS-1$
	/**
	 * Initial values placed in the version and revision fields of new package dialogs.
	 */
	public static final String DEFAULT_REVISION = "r0";//$NON-NLS-1$	
}
