/*
 * Stands in for opensource.jpinyin.PinyinHelper (a repackaged JPinyin): hands on to the served
 * com.github.stuxuhai:jpinyin. The callers catch nothing, so the served library's checked
 * PinyinException comes out unchecked.
 */
package opensource.jpinyin;

import com.github.stuxuhai.jpinyin.PinyinException;

public final class PinyinHelper {

	private PinyinHelper() {
	}

	public static String getShortPinyin(String str) {
		try {
			return com.github.stuxuhai.jpinyin.PinyinHelper.getShortPinyin(str);
		} catch (PinyinException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String convertToPinyinString(String str, String separator, PinyinFormat format) {
		try {
			return com.github.stuxuhai.jpinyin.PinyinHelper.convertToPinyinString(str, separator, format.format);
		} catch (PinyinException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
