package com.selvono.android.social.ui.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理：failure texts from the tasks, input filters and the patterns the detail pages
 * link with.
 */
public class StringHelper {

	/** Telephone numbers: mobile numbers, 400/800 numbers and landlines with an area code. */
	public static final Pattern telPattern = Pattern
			.compile("(1[3-9]\\d{9})|([48]00-?\\d{3}-?\\d{4})|(0\\d{2,3}-?\\d{7,8}(-\\d{1,6})?)");

	/** E-mail addresses. */
	public static final Pattern email2Pattern = Pattern
			.compile("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}");

	/** A failure text from the tasks starts with "[code=N]" when the server answered status N. */
	private static final Pattern codePattern = Pattern.compile("^\\[code=(-?\\d+)\\]");

	private static final Pattern phonePattern = Pattern.compile("^1[3-9]\\d{9}$");

	private static final Pattern specSymbolPattern = Pattern
			.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

	/** Blank lines between two lines of text. */
	private static final Pattern spareLinefeedPattern = Pattern.compile("\\n[\\s&&[^\\n]]*(\\n[\\s&&[^\\n]]*)+");

	/**
	 * The text to show for a failure: the server's message without its "[code=N]" mark.
	 */
	public static String feedbackContent(String feedback) {
		if (feedback == null) {
			return "";
		}
		return codePattern.matcher(feedback).replaceFirst("");
	}

	/**
	 * The server status in a failure text, or -1 when it carries none.
	 */
	public static int feedbackCoder(String feedback) {
		if (feedback != null) {
			Matcher matcher = codePattern.matcher(feedback);
			if (matcher.find()) {
				return Integer.parseInt(matcher.group(1));
			}
		}
		return -1;
	}

	/**
	 * Collapses runs of empty lines into one line break.
	 */
	public static String filterSpareLinefeed(String str) {
		if (str == null) {
			return null;
		}
		return spareLinefeedPattern.matcher(str.replace("\r\n", "\n")).replaceAll("\n");
	}

	/**
	 * A mainland mobile number: 11 digits starting with 13 to 19.
	 */
	public static boolean isPhone(String str) {
		return str != null && phonePattern.matcher(str).matches();
	}

	/**
	 * Removes punctuation and symbols, keeping letters, digits, Chinese characters, spaces, '_'
	 * and '-'.
	 */
	public static String filterSpecSymbol(String str) {
		if (str == null) {
			return null;
		}
		return specSymbolPattern.matcher(str).replaceAll("");
	}

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * The query parameters of a URL as name to value; empty when it has none.
	 */
	public static Map<String, String> uRLRequest(String url) {
		Map<String, String> params = new HashMap<String, String>();
		if (url == null) {
			return params;
		}
		int start = url.indexOf('?');
		if (start < 0) {
			return params;
		}
		String query = url.substring(start + 1);
		int fragment = query.indexOf('#');
		if (fragment >= 0) {
			query = query.substring(0, fragment);
		}
		for (String pair : query.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			if (eq < 0) {
				params.put(pair, "");
			} else {
				params.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		return params;
	}
}
