/*
 * Builds several list adapters over hand-made entities and reads the text of one row to check how
 * dates and distances are worded. setUp runs before each test and supplies a plain Activity as the
 * context. It also initialises the image loader before any adapter is built. minutesAgo makes
 * dates relative to the current clock, and rowText inflates a fresh row and reads one TextView
 * from it.
 */
package com.selvono.android.social.ui.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatNotepadSupports;
import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.ScreenLiveNews;
import com.selvono.android.social.ui.adapter.CollectionListAdapter;
import com.selvono.android.social.ui.adapter.HouseListAdapter;
import com.selvono.android.social.ui.adapter.LiveNewsAdapter;
import com.selvono.android.social.ui.adapter.SupportAdapter;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.NewsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UIHelperTest {

	/**
	 * Rebuilt by setUp for each test.
	 */
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The image loader is a process-wide singleton and has to be initialised before it is
		// used.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
	}

	/**
	 * The pattern has no zone, so the date is in the default zone, like the server dates the
	 * adapters parse. For example, 180 gives a time 10,800,000 ms earlier, which should read
	 * "3小时前".
	 */
	private static String minutesAgo(long minutes) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
				.format(new Date(System.currentTimeMillis() - minutes * 60000));
	}

	private String rowText(Adapter adapter, int position, int id) {
		// A null convertView makes each call inflate a new row. The cast fails if the id is not a
		// TextView.
		View row = adapter.getView(position, null, null);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Who liked a note and when: the age in the app's wording, "未知" for a date it can't read. */
	@Test
	public void likesShowTheirAge() {
		ArrayList<ChatNotepadSupports> supports = new ArrayList<ChatNotepadSupports>();
		// The ages are 5 minutes, 3 hours and 2881 minutes. The last is one minute past two days,
		// so a floor still gives 2. The fourth date cannot be parsed.
		for (String date : new String[] { minutesAgo(5), minutesAgo(180), minutesAgo(2 * 24 * 60 + 1),
				"not a date" }) {
			ChatNotepadSupports support = new ChatNotepadSupports();
			support.setAddDate(date);
			supports.add(support);
		}
		SupportAdapter adapter = new SupportAdapter(activity, supports);
		int date = R.id.common_support_list_item_date_text;
		assertEquals("5分钟前", rowText(adapter, 0, date));
		assertEquals("3小时前", rowText(adapter, 1, date));
		assertEquals("2天前", rowText(adapter, 2, date));
		assertEquals("未知", rowText(adapter, 3, date));
	}

	/** Live news give their time the same way, from dates with a 'T'. */
	@Test
	public void liveNewsShowTheirAge() {
		ScreenLiveNews news = new ScreenLiveNews();
		news.setAddDate(minutesAgo(180));
		LiveNewsAdapter adapter = new LiveNewsAdapter(activity, Arrays.asList(news));
		assertEquals("3小时前", rowText(adapter, 0, R.id.time));
	}

	/** Saved listings count calendar days. */
	@Test
	public void collectionsCountCalendarDays() {
		CollectionListEntity yesterday = new CollectionListEntity();
		// The date is yesterday with the time fixed at 23:59. Against now it may be only minutes
		// old, so "昨天" shows that calendar days are counted, not elapsed hours.
		yesterday.setAddDate(new SimpleDateFormat("yyyy-MM-dd 23:59:00", Locale.US)
				.format(new Date(System.currentTimeMillis() - 24L * 3600000)));
		CollectionListEntity today = new CollectionListEntity();
		today.setAddDate(minutesAgo(0));
		CollectionListAdapter adapter = new CollectionListAdapter(activity, Arrays.asList(yesterday, today));
		assertEquals("昨天", rowText(adapter, 0, R.id.collection_common_time));
		assertEquals("今天", rowText(adapter, 1, R.id.collection_common_time));
	}

	/** News sections by day: rows of one day share a header, and only today's says so. */
	@Test
	public void newsSectionsByDay() {
		InformationEntity now = new InformationEntity();
		now.setPubTime(minutesAgo(0));
		InformationEntity morning = new InformationEntity();
		// Both this date and the next fall on the same day, so their header ids must match.
		morning.setPubTime("2014-05-06T08:00:00");
		InformationEntity evening = new InformationEntity();
		evening.setPubTime("2014-05-06T20:30:00");
		NewsListAdapter adapter = new NewsListAdapter(activity, Arrays.asList(now, morning, evening), false);
		assertEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
		// The FrameLayout is only a parent for inflating the header.
		View today = adapter.getHeaderView(0, null, new FrameLayout(activity));
		assertEquals("今天", ((TextView) today.findViewById(R.id.info_header_relative_label)).getText().toString());
		View old = adapter.getHeaderView(1, null, new FrameLayout(activity));
		assertEquals(View.GONE, old.findViewById(R.id.info_header_relative_label).getVisibility());
	}

	/** A house's distance in a few words; none known shows the unknown text. */
	@Test
	public void distanceInFewWords() {
		HouseListAdapter adapter = new HouseListAdapter(activity);
		List<House> houses = new ArrayList<House>();
		// "0.85" is read as kilometres and shows as 850m, and "1.234" is rounded to one decimal
		// km. Non-numeric text passes through, and an empty value falls back to the unknown
		// string.
		for (String distance : new String[] { "0.85", "1.234", "附近", "" }) {
			House house = new House();
			house.setDistance(distance);
			houses.add(house);
		}
		adapter.setItems(houses);
		int text = R.id.widget_text_distance;
		assertEquals("850m", rowText(adapter, 0, text));
		assertEquals("1.2km", rowText(adapter, 1, text));
		assertEquals("附近", rowText(adapter, 2, text));
		assertEquals(activity.getString(R.string.house_distance_unknow), rowText(adapter, 3, text));
	}
}
