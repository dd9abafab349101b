/*
 * Compares dotted numeric version strings one segment at a time, returning -1, 0 or 1.
 */
package com.selvono.android.social.model.util;

public final class VersionComparer {
	// this is only for version like 1.2.1.xx......
	public static int compareVersions(String version1, String version2) {
		// Null or empty input on either side is rejected before any parsing.
		if (version1 == null || version1.length() == 0 || version2 == null
				|| version2.length() == 0) {
			throw new IllegalArgumentException("Invalid parameter!");
		}

		int index1 = 0;
		int index2 = 0;
		String v1 = version1;
		String v2 = version2;

		if (v1.equals(v2)) {
			return 0;
		}

		// Segments compare as numbers, not text, e.g. "1.2.10" against "1.2.9": 1 and 2 tie, then
		// 10 > 9 returns 1.
		while (index1 < v1.length() && index2 < v2.length()) {
			int[] num1 = parseSegment(v1, index1);
			int[] num2 = parseSegment(v2, index2);

			if (num1[0] < num2[0]) {
				return -1;
			}

			if (num1[0] > num2[0]) {
				return 1;
			}

			index1 = num1[1] + 1;
			index2 = num2[1] + 1;
		}

		if (index1 >= v1.length() && index2 >= v2.length()) {
			return 0;
		}

		// When one string runs out first, the longer one is greater, so "1.2.0" beats "1.2".
		return (index1 < v1.length()) ? 1 : -1;
	}

	// returns the segment's value and the index where the segment ends
	private static int[] parseSegment(String v, int offset) {
		int[] ret = new int[2];
		StringBuilder temp = new StringBuilder();

		int i = offset;
		for (; i < v.length() && v.charAt(i) != '.'; ++i) {
			temp.append(v.charAt(i));
		}

		// A segment that is not a plain integer throws NumberFormatException.
		ret[0] = Integer.parseInt(temp.toString());
		ret[1] = i;

		return ret;
	}

}
