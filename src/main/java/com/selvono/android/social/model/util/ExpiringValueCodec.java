/*
 * Reads cache strings that may start with a header: 13 characters of millisecond timestamp, a '-',
 * a lifetime in seconds, then a space before the value. isExpired checks the header against the
 * clock, and extractValue strips it off.
 */
package com.selvono.android.social.model.util;

final class ExpiringValueCodec {
	static boolean isExpired(String str) {
		String[] secondSplit = null;
		byte[] orginBytes = str.getBytes();
		// Text without a valid header never counts as expired.
		if (hasTimestampHeader(orginBytes)) {
			secondSplit = new String[] { new String(copyRange(orginBytes, 0, 13)),
					new String(copyRange(orginBytes, 14, indexOfSpace(orginBytes))) };
		}
		if (secondSplit != null && secondSplit.length == 2) {
			String timeStamp = secondSplit[0];
			// Leading zeros are dropped before parsing, e.g. "0000000001000-5 hi" gives timestamp
			// 1000 and lifetime 5, so it is expired once the clock passes 1000 + 5 * 1000 = 6000
			// ms.
			while (timeStamp.startsWith("0")) {
				timeStamp = timeStamp.substring(1, timeStamp.length());
			}
			if (System.currentTimeMillis() > Long.valueOf(timeStamp)
					+ (Long.valueOf(secondSplit[1])) * 1000) {
				return true;
			}
		}
		return false;
	}

	static String extractValue(String str) {
		String value = str;
		if (str != null && hasTimestampHeader(str.getBytes())) {
			// Drops everything up to and including the first space; text without a header is
			// returned unchanged.
			value = str.substring(str.indexOf(' ') + 1, str.length());
		}
		return value;
	}

	static boolean hasTimestampHeader(byte[] orginBytes) {
		// Needs byte 13 to be '-' and the first space at index 15 or later, so at least one
		// lifetime character sits between them.
		return orginBytes != null && orginBytes.length > 15
				&& orginBytes[13] == '-' && indexOfSpace(orginBytes) > 14;
	}

	static int indexOfSpace(byte[] orginBytes) {
		for (int i = 0; i < orginBytes.length; i++) {
			if (orginBytes[i] == ' ') {
				return i;
			}
		}
		return -1;
	}

	static byte[] copyRange(byte[] orginBytes, int s, int e) {
		int len = e - s;
		if (len < 0) {
			throw new IllegalArgumentException(s + " > " + e);
		}
		byte[] range = new byte[len];
		// Copies only what remains after s, so a range past the end is left zero-filled.
		System.arraycopy(orginBytes, s, range, 0, Math.min(
				orginBytes.length - s, len));
		return range;
	}
}
