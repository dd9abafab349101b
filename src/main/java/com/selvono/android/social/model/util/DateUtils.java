package com.selvono.android.social.model.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app shows and sends them: times as "yyyy-MM-dd HH:mm:ss", days as "yyyy-MM-dd",
 * in the device's time zone. The server's dates are read in those forms and in the
 * "yyyy-MM-ddTHH:mm:ss" form.
 */
public final class DateUtils {

	private static final String TIME = "yyyy-MM-dd HH:mm:ss";
	private static final String DAY = "yyyy-MM-dd";
	private static final String[] PARSED = { TIME, "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd HH:mm:ss",
			"yyyy-MM-dd HH:mm", DAY };

	private DateUtils() {
	}

	/** The current time as "yyyy-MM-dd HH:mm:ss". */
	public static String now() {
		return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
	}

	public static String currentTime() {
		return now();
	}

	public static String getCurrentTime() {
		return now();
	}

	public static String formatNow() {
		return now();
	}

	/** Today as "yyyy-MM-dd". */
	public static String getCurrentDate() {
		return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
	}

	public static String currentDate() {
		return getCurrentDate();
	}

	public static String today() {
		return getCurrentDate();
	}

	/** Reads a server or app date; null when text is null or in no known form. */
	public static Date parse(String text) {
		if (text == null) {
			return null;
		}
		String trimmed = text.trim();
		int fraction = trimmed.indexOf('.');
		if (fraction > 0) {
			trimmed = trimmed.substring(0, fraction);
		}
		for (String pattern : PARSED) {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
			format.setLenient(false);
			try {
				return format.parse(trimmed);
			} catch (ParseException e) {
			}
		}
		return null;
	}

	public static Date parseDate(String text) {
		return parse(text);
	}

	public static Date formatDate(String text) {
		return parse(text);
	}

	/** A date and time as "yyyy-MM-dd HH:mm"; "" for null. */
	public static String format(Date date) {
		return (date == null) ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
	}

	/** A day as "yyyy-MM-dd"; "" for null. */
	public static String formatDate(Date date) {
		return (date == null) ? "" : new SimpleDateFormat(DAY, Locale.CHINA).format(date);
	}

	/**
	 * How long ago: "刚刚" under a minute, then minutes, hours, "昨天", and the day for older
	 * dates; "" for null.
	 */
	public static String formatFriendly(Date date) {
		if (date == null) {
			return "";
		}
		long seconds = (System.currentTimeMillis() - date.getTime()) / 1000L;
		if (seconds < 60L) {
			return "刚刚";
		} else if (seconds < 3600L) {
			return (seconds / 60L) + "分钟前";
		} else if (seconds < 86400L) {
			return (seconds / 3600L) + "小时前";
		} else if (seconds < 2 * 86400L) {
			return "昨天";
		}
		return formatDate(date);
	}

	// See-house departure times
	/** The date as a time stamp; null for null. */
	public static Timestamp toTimestamp(Date date) {
		return (date == null) ? null : new Timestamp(date.getTime());
	}

	/** A time as format gives it; none when time is null. */
	public static String formatTime(Date time, String none) {
		return (time == null) ? none : format(time);
	}

	/** A read date as a day "yyyy-MM-dd"; none when text is in no known form. */
	public static String formatDate(String text, String none) {
		Date date = parse(text);
		return (date == null) ? none : formatDate(date);
	}

	// The sign-up day from a departure time

	/** Reads a departure time for the sign-up request (as parse). */
	public static Date process(String text) {
		return parse(text);
	}

	/** The day sent with a sign-up, as "yyyy-MM-dd" (as formatDate). */
	public static String process(Date date) {
		return formatDate(date);
	}
}
