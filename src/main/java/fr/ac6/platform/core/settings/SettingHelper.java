package fr.ac6.platform.core.settings;

public class SettingHelper {
	/**
	 * The template with the package name in place of its '@': ("SUMMARY_@", "busybox") gives
	 * "SUMMARY_busybox".
	 */
	public static String replacePackageName(String template, String packageName) {
		return template.replace("@", packageName); //$NON-NLS-1$
	}
}
