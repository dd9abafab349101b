/*
 * Writes an amount of yuan in Chinese capital numerals by rounding it to whole fen, then writing
 * the yuan digits, the jiao and the fen.
 */
package com.selvono.android.social.ui.utils;

/**
 * 金额大写：an amount of yuan written in Chinese capital numerals.
 */
public class ConvertNumber {

	private static final String[] DIGITS = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };
	private static final String[] UNITS = { "", "拾", "佰", "仟" };
	private static final String[] SECTIONS = { "", "万", "亿", "万亿" };

	/** E.g. 1234.5 gives "壹仟贰佰叁拾肆元伍角", 100010000 "壹亿零壹万元整", 0.05 "伍分". */
	public static String digitUppercase(double amount) {
		StringBuilder result = new StringBuilder(amount < 0 ? "负" : "");
		// Rounding to fen first means 0.05 becomes 5, giving jiao 0 and fen 5.
		long cents = Math.round(Math.abs(amount) * 100);
		String yuan = String.valueOf(cents / 100);
		int jiao = (int) (cents / 10 % 10);
		int fen = (int) (cents % 10);

		if (cents == 0) {
			return result.append(DIGITS[0]).append("元整").toString();
		}
		if (cents / 100 > 0) {
			boolean zero = false;
			boolean sectionHasDigit = false;
			for (int i = 0; i < yuan.length(); i++) {
				// p is the digit's power of ten: UNITS[p % 4] gives its place within a group of
				// four, and SECTIONS[p / 4] gives the group's name.
				int p = yuan.length() - 1 - i;
				int d = yuan.charAt(i) - '0';
				if (d == 0) {
					zero = true;
				} else {
					// A run of zeros writes a single 零, and only when a nonzero digit follows:
					// 100010000 gives 壹亿, then 零 before 壹万.
					if (zero) {
						result.append(DIGITS[0]);
						zero = false;
					}
					result.append(DIGITS[d]).append(UNITS[p % 4]);
					sectionHasDigit = true;
				}
				if (p % 4 == 0) {
					// A group with no nonzero digit gets no section name, so 100000000 gives 壹亿
					// rather than 壹亿万.
					if (sectionHasDigit) {
						result.append(SECTIONS[p / 4]);
					}
					sectionHasDigit = false;
				}
			}
			result.append("元");
		}
		if (jiao == 0 && fen == 0) {
			return result.append("整").toString();
		}
		if (jiao > 0) {
			result.append(DIGITS[jiao]).append("角");
		} else if (cents / 100 > 0) {
			result.append(DIGITS[0]);
		}
		if (fen > 0) {
			result.append(DIGITS[fen]).append("分");
		}
		return result.toString();
	}
}
