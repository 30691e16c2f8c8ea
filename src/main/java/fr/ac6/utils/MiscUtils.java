package fr.ac6.utils;

public class MiscUtils {
	/**
	 * Both arrays end to end, the items of the first one first.
	 */
	public static Object[] concat(Object[] first, Object[] second) {
		Object[] result = new Object[first.length + second.length];
		System.arraycopy(first, 0, result, 0, first.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}
}
