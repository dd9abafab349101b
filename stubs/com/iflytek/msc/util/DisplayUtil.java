package com.iflytek.msc.util;

import android.content.Context;
import android.graphics.Color;

/**
 * Stand-in for the speech SDK's DisplayUtil (the SDK can't be had): unit and colour conversions
 * for its skin values.
 */
public final class DisplayUtil {
	private DisplayUtil() {
	}

	public static int dipToPx(Context context, int dip) {
		float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
		return Math.round(dip * density);
	}

	/** Scales a font size by the user's font scale setting. */
	public static int scaleFontSize(Context context, int size) {
		float scale = context == null ? 1f : context.getResources().getConfiguration().fontScale;
		return Math.round(size * scale);
	}

	/** "#rrggbb", "#aarrggbb" or "0xaarrggbb". */
	public static int parseColor(String value) {
		String v = value.trim();
		if (v.startsWith("0x") || v.startsWith("0X"))
			return (int) Long.parseLong(v.substring(2), 16);
		return Color.parseColor(v);
	}
}
