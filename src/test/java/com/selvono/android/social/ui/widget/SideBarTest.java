package com.selvono.android.social.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SideBarTest {

	/** Cities by first letter, as the city list indexes them; a header row sits above them. */
	static class CityAdapter extends ArrayAdapter<String> implements SectionIndexer {
		CityAdapter(Activity activity, List<String> cities) {
			super(activity, android.R.layout.simple_list_item_1, cities);
		}

		public Object[] getSections() {
			return null;
		}

		public int getPositionForSection(int section) {
			for (int i = 0; i < getCount(); i++) {
				if (getItem(i).charAt(0) == section) {
					return i + 1;
				}
			}
			return -1;
		}

		public int getSectionForPosition(int position) {
			return -1;
		}
	}

	@Test
	public void touchingALetterShowsItAndMovesTheListToItsFirstCity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> cities = new ArrayList<String>();
		for (char c = 'A'; c <= 'Z'; c++) {
			for (int i = 0; i < 5; i++) {
				cities.add(c + "city" + i);
			}
		}
		ListView list = new ListView(activity);
		list.addHeaderView(new TextView(activity));
		list.setAdapter(new CityAdapter(activity, cities));
		SideBar bar = new SideBar(activity);
		TextView overlay = new TextView(activity);
		LinearLayout root = new LinearLayout(activity);
		root.addView(list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		root.addView(bar, new LinearLayout.LayoutParams(40, LinearLayout.LayoutParams.MATCH_PARENT));
		activity.setContentView(root);
		bar.setListView(list);
		bar.setOverlayView(overlay);
		shadowOf(Looper.getMainLooper()).idle();

		// The strip holds 28 slots: '!', '$', then A..Z; the middle of slot 4 is 'C'.
		float y = bar.getHeight() * 4.5f / 28;
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("C", overlay.getText().toString());
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals(11, list.getFirstVisiblePosition());

		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
		assertEquals(View.INVISIBLE, overlay.getVisibility());
	}
}
