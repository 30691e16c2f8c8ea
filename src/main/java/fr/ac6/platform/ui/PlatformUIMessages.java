/*
 * Holds the UI's translatable strings as static fields that NLS fills by reflection when the class
 * is first loaded. Each field name is matched to a key in the bundle named by BUNDLE_NAME. Code
 * reads a message simply as PlatformUIMessages.SomeField, and nothing has to be called first,
 * because the static initializer runs before any field is read.
 */
package fr.ac6.platform.ui;

import org.eclipse.osgi.util.NLS;

public class PlatformUIMessages extends NLS {
	/**
	 * NLS resolves this as fr/ac6/platform/ui/messages.properties on the class path and picks
	 * locale-specific variants of it, so moving or renaming the file requires changing this value
	 * to match.
	 */
	private static final String BUNDLE_NAME = "fr.ac6.platform.ui.messages"; //$NON-NLS-1$

	/*** ******* ******* ******* **
	 * Editor
	 ** ******* ******* *******/
	public static String PlatformLicense_error_message;
	
	/**
	 * Each field name is its key. Renaming a field without renaming its key in the properties file
	 * leaves the field holding NLS's missing-message text instead of the translation.
	 */
	public static String PlatformEditor_PackagesTreeEditorPage_title;
	public static String PlatformEditor_KernelTableEditorPage_title;
	public static String PlatformEditor_PropertiesEditorPage_title;
	public static String PlatformEditor_ConfigurationsEditorPage_title;
	public static String PlatformEditor_PackageProperty_title;
	
	public static String PlatformEditor_OverviewEditorPage_title;
	public static String PlatformEditor_VariablesEditorPage_title;
	public static String PlatformEditor_FeaturesEditorPage_title;	
	
	/*** ******* ******* ******* **
	 * New package dialog
	 ** ******* ******* *******/
	public static String PlatformEditor_NewPackage_title;
	public static String PlatformEditor_NewPackage_window;
	
	/**
	 * The fields stay non-final because NLS assigns them through reflection; a final field would
	 * not receive its value.
	 */
	public static String PlatformEditor_NewPackage_default_message;
	public static String PlatformEditor_NewPackage_error_message_name;
	public static String PlatformEditor_NewPackage_error_message_name_retrict_char;
	public static String PlatformEditor_NewPackage_error_message_name_already_exists;
	public static String PlatformEditor_NewPackage_error_message_type;
	public static String PlatformEditor_NewPackage_error_message_location_type;
	public static String PlatformEditor_NewPackage_error_message_location;
	
	/*** ******* ******* ******* **
	 * Extract package dialog
	 ** ******* ******* *******/	
	public static String PlatformEditor_ExtractPackage_error_title;
	public static String PlatformEditor_ExtractPackage_error_message_file_not_found;
	public static String PlatformEditor_ExtractPackage_error_message_file_invalid;
	public static String PlatformEditor_ExtractPackage_error_message_failed;
	
	/*** ******* ******* ******* **
	 * Import package dialog
	 ** ******* ******* *******/
	public static String PlatformEditor_ImportPackage_error_title;
	public static String PlatformEditor_ImportPackage_error_message_malformed_url;
	public static String PlatformEditor_ImportPackage_error_message_cannot_download;
	
	/*** ******* ******* ******* **
	 * Remove package dialog
	 ** ******* ******* *******/
	public static String PlatformEditor_RemovePackage_error_title;
	public static String PlatformEditor_RemovePackage_error_message_failed;
	
	/*** ******* ******* ******* **
	 * Copy package dialog
	 ** ******* ******* *******/
	public static String PlatformEditor_CopyPackage_window;
	public static String PlatformEditor_CopyPackage_title;
	public static String PlatformEditor_CopyPackage_warning_message_not_fully_implemented;
	
	/*** ******* ******* ******* **
	 * New kernel dialog
	 ** ******* ******* *******/
	public static String PlatformEditor_NewKernel_title;
	public static String PlatformEditor_NewKernel_window;
	
	/*** ******* ******* ******* **
	 * New rootfs dialog
	 ** ******* ******* *******/
	public static String PlatformEditor_NewRootfs_title;
	public static String PlatformEditor_NewRootfs_window;

	/*** ******* ******* ******* **
	 * Build steps
	 ** ******* ******* *******/
	public static String BuildSteps_job_title;
	/**
	 * Field order and grouping have no effect on loading, since NLS matches keys by name only.
	 */
	public static String BuildSteps_info_message_name;
	public static String BuildSteps_info_execution_finished;
	public static String BuildSteps_info_execution_cancelled;
	public static String BuildSteps_info_tasks_already_done;
	public static String BuildSteps_info_execution_failed;
	public static String BuildSteps_error_message_name;
	public static String BuildSteps_error_build_failed;
	
	/*** ******* ******* ******* **
	 * Variables page
	 ** ******* ******* *******/
	public static String VariablePage_NewVariable_title;
	public static String VariablePage_NewVariable_info_title;
	public static String VariablePage_NewVariable_info_message;
	public static String VariablePage_NewVariable_error_alreadyExists_message;
	
	public static String VariablePage_EditVariable_title;
	public static String VariablePage_EditVariable_info_title;
	public static String VariablePage_EditVariable_info_message;	
	
	/*** ******* ******* ******* **
	 * New target configuration dialog
	 ** ******* ******* *******/
	public static String PlatformEditor_TargetConfig_title;
	public static String PlatformEditor_TargetConfig_window;
	
	/**
	 * Adding a message means adding both a field here and a key of the same name in the bundle.
	 */
	public static String PlatformEditor_TargetConfig_error_missing_machine_message;
	public static String PlatformEditor_TargetConfig_error_missing_cpu_message;
	
	
	/*** ******* ******* ******* **
	 * Preference page
	 ** ******* ******* *******/
	public static String PreferencePage_License_Link_Label;
	/**
	 * Bundle keys that have no matching field here are not loaded into this class.
	 */
	public static String PreferencePage_Library_Link_Label;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PlatformUIMessages.class);
	}
}
