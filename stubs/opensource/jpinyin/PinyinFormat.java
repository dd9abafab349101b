/*
 * Stands in for opensource.jpinyin.PinyinFormat (a repackaged JPinyin). Each value names the
 * served com.github.stuxuhai:jpinyin format it hands on to.
 */
package opensource.jpinyin;

public enum PinyinFormat {
	WITH_TONE_MARK(com.github.stuxuhai.jpinyin.PinyinFormat.WITH_TONE_MARK),
	WITHOUT_TONE(com.github.stuxuhai.jpinyin.PinyinFormat.WITHOUT_TONE),
	WITH_TONE_NUMBER(com.github.stuxuhai.jpinyin.PinyinFormat.WITH_TONE_NUMBER);

	final com.github.stuxuhai.jpinyin.PinyinFormat format;

	PinyinFormat(com.github.stuxuhai.jpinyin.PinyinFormat format) {
		this.format = format;
	}
}
