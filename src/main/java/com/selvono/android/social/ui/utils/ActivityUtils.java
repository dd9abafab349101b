/*
 * Tracks open activities in a process-wide singleton and turns "yyyy-MM-dd HH:mm:ss" timestamps
 * into Chinese display labels for chat messages. Activities go onto a stack of weak references
 * through addActivityToStack and come off through removeActivityFromStack. getAllOpenedActivities
 * and finishOpenedActivities read that stack; finishOpenedActivities finishes the newest first and
 * then empties it. The static time helpers format the current time in the same pattern and compare
 * the strings by substring, mostly the day-of-month between the last '-' and the space. senderTime
 * picks a case and hands the period-of-day label to getHour or hour.
 */
package com.selvono.android.social.ui.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Stack;

public class ActivityUtils {
	// 黑色
	public static final int THEME_BLACK = 0;
	// 蓝色
	public static final int THEME_BLUE = 1;

	// 扁平
	public static final int THEME_FLAT = 2;

	// LOMO
	public static final int THEME_LOMO = 3;

	/**
	 * Holds the reference most recently created by addActivityToStack; no other member reads it.
	 */
	private WeakReference<Activity> weakActivityReference;
	/**
	 * Pause in milliseconds passed to the sleeper before each finish call in
	 * finishOpenedActivities.
	 */
	private final int MINISLEEP = 100;
	private static ActivityUtils instance = null;

	/**
	 * Weak references let a finished activity be collected while it is still listed; cleared
	 * entries stay until removeActivityFromStack prunes them or the stack is cleared.
	 */
	private Stack<WeakReference<Activity>> activityStack;// 实现打开多个activity，finish所欲activity
	private final Sleeper sleeper;

	private ActivityUtils() {
		activityStack = new Stack<WeakReference<Activity>>();
		sleeper = new Sleeper();
	}

	/**
	 * Synchronized so two threads calling at once cannot each create an instance; the stack
	 * methods themselves take no lock.
	 */
	public static synchronized ActivityUtils getInstance() {
		if (instance == null) {
			instance = new ActivityUtils();
		}
		return instance;
	}

	/**
	 * Pushes onto the top, so getCurrentActivity returns the most recently added activity. Adding
	 * the same activity twice stores two entries, and a null argument stores an entry whose get()
	 * is null.
	 */
	public void addActivityToStack(Activity activity) {
		weakActivityReference = new WeakReference<Activity>(activity);
		activityStack.add(weakActivityReference);
	}

	public void removeActivityFromStack(Activity activity) {

		// Single pass that drops every cleared reference and every entry equal to the argument, so
		// duplicates all go. Iterator.remove is used because removing through the Stack during
		// iteration throws ConcurrentModificationException. A null argument only prunes cleared
		// entries.
		Iterator<WeakReference<Activity>> iter = activityStack.iterator();
		Activity tmpActivity = null;
		while (iter.hasNext()) {
			tmpActivity = iter.next().get();
			// Remove any released activity
			if (tmpActivity == null) {
				iter.remove();
			}
			// Remove from list if it matches the parameter
			if (activity != null && tmpActivity != null
					&& tmpActivity.equals(activity)) {
				// The tmpActivity != null test keeps remove from being called twice on one
				// element, which the iterator would reject with IllegalStateException.
				iter.remove();
			}
		}
	}

	/**
	 * Returns a new list of live activities in stack order, oldest first; cleared references are
	 * skipped but left in the stack.
	 */
	public ArrayList<Activity> getAllOpenedActivities() {
		ArrayList<Activity> openActivityList = new ArrayList<Activity>();
		for (WeakReference<Activity> weakReference : activityStack) {
			Activity a = weakReference.get();
			if (a != null) {
				openActivityList.add(a);
			}
		}
		return openActivityList;
	}

	public void finishOpenedActivities() {
		ArrayList<Activity> openActivityList = getAllOpenedActivities();
		// Walks the snapshot from the end so the newest activity finishes first, with a MINISLEEP
		// pause before each.
		for (int i = openActivityList.size() - 1; i >= 0; i--) {
			sleeper.sleep(MINISLEEP);
			finishActivity(openActivityList.get(i));
		}
		sleeper.sleep(MINISLEEP);
		// Reads the top through getCurrentActivity(true), which pauses again, and finishes it
		// before the stack is emptied.
		finishActivity(getCurrentActivity(true));
		clearActivityStack();
	}

	/**
	 * Get the current activity on the top of the stack. Could be null.
	 * 
	 * @param sleep
	 *            - true to sleep briefly before reading the stack
	 */
	public Activity getCurrentActivity(boolean sleep) {
		if (sleep) {
			sleeper.sleep();
		}

		// peek on an empty Stack throws EmptyStackException, hence the isEmpty check; a non-empty
		// stack still yields null when the top activity has been collected.
		return !activityStack.isEmpty() ? activityStack.peek().get() : null;
	}

	private void clearActivityStack() {
		activityStack.clear();
	}

	private void finishActivity(Activity activity) {
		if (activity != null) {
			// Catches any Throwable so one failing finish() does not stop the loop in
			// finishOpenedActivities.
			try {
				activity.finish();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public static void onActivityCreateSetTheme(Activity activity) {
		// style resource id
		activity.setTheme(2131492870);
	}

	/**
	 * Returns the label shown above a message sent at sendTime, given the previous message's time
	 * prevTime, both as yyyy-MM-dd HH:mm:ss; an empty string means no label. Example: today and
	 * the send are both on day 15, the send is at 09:30:00 and the previous message at 09:20:00.
	 * The gap is 600,000 ms, at least 300,000, so getHour(9, sendTime) gives "上午 09:30".
	 */
	public static  String senderTime(String sendTime, String prevTime) {

		// Current time in the same pattern, so all three strings can be compared by substring
		// position.
		String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date());

		long prveLongTime = 0;
		long sendLongTime = 0;
		long nowLongTime = 0;

		// If a parse fails, the exception is swallowed and the values not yet set stay 0, so later
		// differences are taken against 0.
		try {
			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar calendar1 = Calendar.getInstance();
			calendar1.setTime(sd.parse(prevTime));
			prveLongTime = calendar1.getTimeInMillis();
			calendar1.clear();
			calendar1.setTime(sd.parse(sendTime));
			sendLongTime = calendar1.getTimeInMillis();
			calendar1.clear();
			calendar1.setTime(sd.parse(nowTime));
			nowLongTime = calendar1.getTimeInMillis();
		} catch (Exception e) {
		}
		// 上一次时间和发送时间的时间差小于5min的时候，时间不显示
		String sendStr = "";
		// 今天
		if (sendTime.substring(sendTime.lastIndexOf("-") + 1,
				sendTime.indexOf(" ")).equals(
				nowTime.substring(nowTime.lastIndexOf("-") + 1,
						nowTime.indexOf(" ")))
				&& sendLongTime - prveLongTime >= 5 * 60 * 1000) {
			// Same day-of-month as now and at least 5 minutes (300,000 ms) after the previous
			// message. Only the day field is compared, not the year or month.
			String shour = sendTime.substring(sendTime.indexOf(" ") + 1,
					sendTime.indexOf(":"));
			if (shour.startsWith("0")) {
				// Strips one leading zero, so "09" becomes "9".
				shour = shour.substring(1, 2);
			}
			int hour = Integer.parseInt(shour);

			sendStr = getHour(hour, sendTime);

		} else if (sendTime.substring(sendTime.lastIndexOf("-") + 1,
				sendTime.indexOf(" ")).equals(
				nowTime.substring(nowTime.lastIndexOf("-") + 1,
						nowTime.indexOf(" ")))
				&& sendLongTime - prveLongTime < 5 * 60 * 1000) {
			// Same day but less than 5 minutes after the previous message, so no label.
			sendStr = "";
		} else if (sendTime.substring(0, sendTime.lastIndexOf("-")).equals(
				nowTime.substring(0, nowTime.lastIndexOf("-")))// 不是第今天不是昨天
				&& !sendTime.substring(sendTime.lastIndexOf("-") + 1,
						sendTime.indexOf(" ")).equals(
						nowTime.substring(nowTime.lastIndexOf("-") + 1,
								nowTime.indexOf(" ")))) {

			// Reached when the year-month prefix matches now but the day-of-month differs.
			String sendDay = sendTime.substring(sendTime.lastIndexOf("-") + 1,
					sendTime.indexOf(" "));
			String dataTime = nowTime.substring(nowTime.lastIndexOf("-") + 1,
					nowTime.indexOf(" "));
			// 发送时间的小时
			String sshort = sendTime.substring(sendTime.indexOf(" ") + 1,
					sendTime.indexOf(":"));
			if (sendDay.startsWith("0")) {
				sendDay = sendDay.substring(1, 2);
			}
			if (dataTime.startsWith("0")) {
				dataTime = dataTime.substring(1, 2);
			}
			if (sshort.startsWith("0")) {
				sshort = sshort.substring(1, 2);
			}
			int hour = Integer.parseInt(sshort);
			// 昨天
			if (Integer.parseInt(dataTime) == Integer.parseInt(sendDay) + 1
					&& sendLongTime - prveLongTime >= 5 * 60 * 1000
					&& nowLongTime - sendLongTime >= 5 * 60 * 1000) {
				// One day earlier, with at least 5 minutes since both the previous message and
				// now; getHour adds the 昨天 prefix itself.
				sendStr = getHour(hour, sendTime);
			} else if (Integer.parseInt(dataTime) == Integer.parseInt(sendDay)
					+ 2
					&& sendLongTime - prveLongTime >= 5 * 60 * 1000) { // 前天
				// Two days earlier; getHour adds the 前天 prefix.
				sendStr = getHour(hour, sendTime);
			} else if (sendLongTime - prveLongTime >= 5 * 60 * 1000) {
				// Any other earlier day in the same month gives "MM-dd HH:mm", the text between
				// the first '-' and the last ':'.
				sendStr = sendTime.substring(sendTime.indexOf("-") + 1,
						sendTime.lastIndexOf(":"));
			} else {
				sendStr = "";
			}
		} else {
			// Different year or month. The tests below use a 2-hour (7,200,000 ms) gap from the
			// previous message instead of 5 minutes.
			String sshort = nowTime.substring(nowTime.indexOf(" ") + 1,
					nowTime.indexOf(":"));
			if (sshort.startsWith("0")) {
				sshort = sshort.substring(1, 2);
			}
			String smin = nowTime.substring(nowTime.indexOf(" ") + 1,
					nowTime.indexOf(":"));
			if (smin.startsWith("0")) {
				smin = smin.substring(1, 2);
			}
			String sms = nowTime.substring(nowTime.indexOf(" ") + 1,
					nowTime.indexOf(":"));
			if (sms.startsWith("0")) {
				sms = sms.substring(1, 2);
			}

			String sendTimes = "";
			sendTimes = sendTime.substring(sendTime.lastIndexOf("-") + 1,
					sendTime.indexOf(" "));
			if (sendTimes.startsWith("0")) {
				sendTimes = sendTimes.substring(1, 2);
			}
			// shortTime comes from nowTime, so the period word passed to hour follows the current
			// hour while the HH:mm text comes from sendTime.
			int shortTime = Integer.parseInt(sshort);
			// A gap of 2 hours or less gives no label, before any day test.
			if (sendLongTime - prveLongTime <= 2 * 60 * 60 * 1000) {
				sendStr = "";
			} else if (nowLongTime - Integer.parseInt(sshort) * 60 * 60 * 1000
					- Integer.parseInt(smin) * 60 * 1000 - Integer.parseInt(sms)
					* 1000 - 24 * 60 * 60 * 1000 / 2 < sendLongTime
					&& sendLongTime - prveLongTime >= 2 * 60 * 60 * 1000) {
				// The cutoff subtracts from the current instant the three values parsed from
				// nowTime, scaled to hours, minutes and seconds, then half a day (43,200,000 ms).
				// The send must lie after that cutoff.
				sendStr = "昨天 " + hour(shortTime, sendTime);

			} else if (nowLongTime - Integer.parseInt(sshort) * 60 * 60 * 1000
					- Integer.parseInt(smin) * 60 * 1000 - Integer.parseInt(sms)
					* 1000 - 24 * 60 * 60 * 1000 < sendLongTime
					&& sendLongTime - prveLongTime >= 2 * 60 * 60 * 1000) {
				// Same cutoff with a full day (86,400,000 ms) subtracted instead of half a day.
				sendStr = "前天 " + hour(shortTime, sendTime);
			}// 几个月之前
			else if (sendTime.substring(0, sendTime.indexOf("-")).equals(
					nowTime.substring(0, nowTime.indexOf("-")))) {
				// Same year: "MM-dd HH:mm".
				sendStr = sendTime.substring(sendTime.indexOf("-") + 1,
						sendTime.lastIndexOf(":"));
			}// 几个月之前 一年之前
			else {
				// Different year: "yyyy-MM-dd HH:mm".
				sendStr = sendTime.substring(0, sendTime.lastIndexOf(":"));
			}
		}
		return sendStr;
	}

	/**
	 * Maps an hour to a period word and appends the HH:mm part of matString, taken between the
	 * first space and the last ':'. The ranges are up to 6 凌晨, 7–8 早上, 9–11 上午, 12–13 中午, 14–18 下午
	 * and above 18 晚上. Every int falls into one branch, so 13 gives "中午 " plus the time.
	 */
	public static String hour(int shortTime, String matString) {
		String lol = "";
		if (shortTime <= 6) {
			lol = "凌晨 "
					+ matString.substring(matString.indexOf(" ") + 1,
							matString.lastIndexOf(":"));
		} else if (shortTime > 6 && shortTime <= 8) {
					lol = "早上 "
					+ matString.substring(matString.indexOf(" ") + 1,
							matString.lastIndexOf(":"));
		} else if (shortTime > 8 && shortTime <= 11) {
					lol = "上午 "
					+ matString.substring(matString.indexOf(" ") + 1,
							matString.lastIndexOf(":"));
		} else if (shortTime > 11 && shortTime <= 13) {
					lol = "中午 "
					+ matString.substring(matString.indexOf(" ") + 1,
							matString.lastIndexOf(":"));
		} else if (shortTime > 13 && shortTime <= 18) {
					lol =  "下午 "
					+ matString.substring(matString.indexOf(" ") + 1,
							matString.lastIndexOf(":"));
		} else if (shortTime > 18) {
					lol = "晚上 "
					+ matString.substring(matString.indexOf(" ") + 1,
							matString.lastIndexOf(":"));
		}
		return lol;
	}
	/**
	 * Same period mapping as hour, with a prefix chosen by comparing day's day-of-month with
	 * today's. Equal gives no prefix, one less gives 昨天 and two less gives 前天; anything else gives
	 * MM-dd. Example: day 02 against today 03 gives 2+1 == 3, so 昨天. Day 31 against today 1 falls
	 * to MM-dd.
	 */
	public static  String getHour(int shortTime, String day) {
		String afterDay = "";
		String sendDay = day.substring(day.lastIndexOf("-") + 1,
				day.indexOf(" "));
		String nowData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date());
		String nowTime = nowData.substring(nowData.lastIndexOf("-") + 1,
				nowData.indexOf(" "));

		if (sendDay.startsWith("0")) {
			sendDay = sendDay.substring(1, 2);
		}
		if (nowTime.startsWith("0")) {
			nowTime = nowTime.substring(1, 2);
		}
		if (Integer.parseInt(nowTime) == Integer.parseInt(sendDay)) {
			afterDay = "";// 今天
		} else if (Integer.parseInt(nowTime) == Integer.parseInt(sendDay) + 1) {
					afterDay = "昨天"+"  ";
		} else if (Integer.parseInt(nowTime) == Integer.parseInt(sendDay) + 2) {
					afterDay="前天"+"  ";
		} else {
			// MM-dd taken between the first '-' and the space, followed by one space.
			afterDay = day.substring(day.indexOf("-") + 1, day.indexOf(" "))
					+ " ";
		}
		String lol = "";
		if (shortTime <= 6) {
			lol = afterDay + "凌晨 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 6 && shortTime <= 8) {
					lol = afterDay + "早上 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
					
		} else if (shortTime > 8 && shortTime <= 11) {
					lol = afterDay + "上午 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 11 && shortTime <= 13) {
					lol = afterDay + "中午 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 13 && shortTime <= 18) {
					lol = afterDay +"下午 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 18) {
					lol = afterDay +  "晚上 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		}
		return lol;
	}

	/**
	 * Like getHour, but parses the hour from day itself instead of taking it as a parameter.
	 */
	public static  String fristDataTime(String day) {
		String afterDay = "";
		String sendDay = day.substring(day.lastIndexOf("-") + 1,
				day.indexOf(" "));
		String nowData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date());
		String nowTime = nowData.substring(nowData.lastIndexOf("-") + 1,
				nowData.indexOf(" "));

		if (sendDay.startsWith("0")) {
			sendDay = sendDay.substring(1, 2);
		}
		if (nowTime.startsWith("0")) {
			nowTime = nowTime.substring(1, 2);
		}
		if (Integer.parseInt(nowTime) == Integer.parseInt(sendDay)) {
			afterDay = "";// 今天
		} else if (Integer.parseInt(nowTime) == Integer.parseInt(sendDay) + 1) {
					afterDay = "昨天"+"  ";
		} else if (Integer.parseInt(nowTime) == Integer.parseInt(sendDay) + 2) {
					afterDay = "前天"+"  ";
		} else {
			afterDay = day.substring(day.indexOf("-") + 1, day.indexOf(" "))
					+ " ";
		}

		// Hour text between the first space and the first ':'; a non-numeric value makes parseInt
		// throw NumberFormatException.
		String shour = day.substring(day.indexOf(" ") + 1, day.indexOf(":"));
		if (shour.startsWith("0")) {
			shour = shour.substring(1, 2);
		}
		int shortTime = Integer.parseInt(shour);
		String lol = "";
		if (shortTime <= 6) {
			lol = afterDay + "凌晨 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 6 && shortTime <= 8) {
					lol = afterDay + "早上 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 8 && shortTime <= 11) {
					lol = afterDay + "上午 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 11 && shortTime <= 13) {
					lol =afterDay + "中午 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 13 && shortTime <= 18) {
					lol = afterDay + "下午 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 18) {
					lol = afterDay + "晚上 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		}
		return lol;
	}

	 
	 /**
	  * Variant that adds the period word and time only for today. Other days return just 昨天 or 前天
	  * with two spaces, or characters 2–9 of day, which is "yy-MM-dd" for the standard pattern.
	  */
	 public static  String fristDataTimeForSub(String day) {
		String afterDay = "";
		String sendDay = day.substring(day.lastIndexOf("-") + 1,
				day.indexOf(" "));
		
		String nowData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date());
		String nowTime = nowData.substring(nowData.lastIndexOf("-") + 1,
				nowData.indexOf(" "));

		if (sendDay.startsWith("0")) {
			sendDay = sendDay.substring(1, 2);
		}
		if (nowTime.startsWith("0")) {
			nowTime = nowTime.substring(1, 2);
		}
		if (Integer.parseInt(nowTime) == Integer.parseInt(sendDay)) {
			afterDay = "";// 今天
		} else if (Integer.parseInt(nowTime) == Integer.parseInt(sendDay) + 1) {
					afterDay = "昨天"+"  ";
		} else if (Integer.parseInt(nowTime) == Integer.parseInt(sendDay) + 2) {
					afterDay = "前天"+"  ";
		} else {
			afterDay = day.substring(2, 10);
		}

		String shour = day.substring(day.indexOf(" ") + 1, day.indexOf(":"));
		if (shour.startsWith("0")) {
			shour = shour.substring(1, 2);
		}
		int shortTime = Integer.parseInt(shour);
		// 不是今天时只返回日期部分
		String lol = afterDay;
		// afterDay is empty only when the day-of-month equals today's.
		if(afterDay.equals("")){
		if (shortTime <= 6) {
			lol = afterDay + "凌晨 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 6 && shortTime <= 8) {
					lol = afterDay + "早上 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 8 && shortTime <= 11) {
					lol = afterDay + "上午 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 11 && shortTime <= 13) {
					lol =afterDay + "中午 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 13 && shortTime <= 18) {
					lol = afterDay + "下午 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		} else if (shortTime > 18) {
					lol = afterDay + "晚上 "
					+ day.substring(day.indexOf(" ") + 1, day.lastIndexOf(":"));
		}
		}
		return lol;
	}

}
