/*
 * Static fields shared process-wide with no locking: a ChatCommunicationActivity reference, two
 * string-keyed maps, face delimiter characters, and numeric and string defaults. Any class can
 * reassign them.
 */
package com.selvono.android.social.ui.utils;

import com.selvono.android.social.ui.ChatCommunicationActivity;

import java.util.HashMap;

public class AppUtils {
	public static ChatCommunicationActivity activity;
	public static HashMap<String, Integer> unRead = new HashMap<String, Integer>();
	public static int defaultNumFaceOnPage = 20;
	// 表情解码规则
	public static char faceBeginChar = '[';
	public static char faceEndChar = ']';
	public static int nicknameLength = 8;
	// 本地图片的路径前缀
	public static String localPicHeader = "file://";
	public static HashMap<String, Long> sender = new HashMap<String, Long>();
	public static String selectName = "";
}
