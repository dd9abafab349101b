package opensource.jpinyin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** City names get the initials and the full pinyin that the city list sorts and searches by. */
public class PinyinHelperTest {

	@Test
	public void initialsAndFullPinyinOfACityName() {
		assertEquals("xm", PinyinHelper.getShortPinyin("厦门"));
		// 重 reads chong here, not zhong: the phrase decides.
		assertEquals("chongqing", PinyinHelper.convertToPinyinString("重庆", "", PinyinFormat.WITHOUT_TONE));
	}
}
