package com.selvono.android.social.ui.utils;

import android.util.Log;

/**
 * 日志输出：error, info and debug lines under the caller's tag.
 */
public class LogI {

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
