package com.selvono.android.social.ui.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UIHelperTest {

	private static String minutesAgo(long minutes) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
				.format(new Date(System.currentTimeMillis() - minutes * 60000));
	}

	/** Dynamics and comments show their age in the app's strings. */
	@Test
	public void ageWordingFromServerDates() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("5分钟前", UIHelper.dateToChineseString(context, minutesAgo(5)));
		assertEquals("3小时前", UIHelper.dateToChineseString(context, minutesAgo(180)));
		assertEquals("2天前", UIHelper.dateToChineseString(context, minutesAgo(2 * 24 * 60 + 1)));
		assertEquals("刚刚", UIHelper.dateToChineseString(context, minutesAgo(-2)));
		assertEquals("未知", UIHelper.dateToChineseString(context, "not a date"));
		assertEquals("", UIHelper.dateToChineseString(context, null));
		assertEquals("3小时前", UIHelper.dateToJRTTChineseString(context, minutesAgo(180)));
	}

	@Test
	public void daysAgoCountsCalendarDays() {
		Context context = RuntimeEnvironment.getApplication();
		String yesterday = new SimpleDateFormat("yyyy-MM-dd 23:59:00", Locale.US)
				.format(new Date(System.currentTimeMillis() - 24L * 3600000));
		assertEquals("昨天", UIHelper.daysAgo(context.getResources(), yesterday));
		assertEquals("今天", UIHelper.daysAgo(context.getResources(), minutesAgo(0)));
	}

	/** News sections: one id per day, and the header tells today apart. */
	@Test
	public void newsSectionsByDay() {
		assertEquals(20140506L, UIHelper.str2DateId("2014-05-06T10:20:30"));
		long today = UIHelper.str2DateId(minutesAgo(0));
		assertEquals("今天", UIHelper.getJRTTTimeRelativelyHeaderLabel(today));
		assertEquals("", UIHelper.getJRTTTimeRelativelyHeaderLabel(20140506L));
	}

	@Test
	public void distanceInFewWords() {
		assertEquals("850m", UIHelper.parseDistanceToSimpleword(850));
		assertEquals("1.2km", UIHelper.parseDistanceToSimpleword("1234"));
		assertEquals("附近", UIHelper.parseDistanceToSimpleword("附近"));
	}
}
