package com.iflytek.resource;

/**
 * Stand-in for the speech SDK's ResourceText (the SDK can't be had): the texts of its panels in
 * the chosen language (1 English, 2 Chinese), by number: labels of buttons and titles of states,
 * as the panels use them. A number with no text gives "".
 */
public final class ResourceText {
	private static final String[][] LABELS = {
			// 0..9: -, -, -, -, cancel, -, network settings, -, -, retry
			{ "", "", "", "", "Cancel", "", "Network settings", "", "", "Retry" },
			{ "", "", "", "", "取消", "", "设置网络", "", "", "重试" } };
	private static final String[][] TITLES = {
			// 0..6: -, listening, -, -, synthesizing, error, playing
			{ "", "Please speak", "", "", "Synthesizing", "Error", "Playing" },
			{ "", "请说话", "", "", "正在合成", "出错了", "正在播放" } };
	private static int language = 2;

	private ResourceText() {
	}

	public static void setLanguage(int lang) {
		language = lang;
	}

	private static String pick(String[][] table, int index) {
		String[] texts = table[language == 1 ? 0 : 1];
		return index >= 0 && index < texts.length ? texts[index] : "";
	}

	public static String getLabel(int index) {
		return pick(LABELS, index);
	}

	public static String getTitle(int index) {
		return pick(TITLES, index);
	}
}
