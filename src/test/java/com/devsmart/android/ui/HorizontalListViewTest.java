package com.devsmart.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Ten 50 px items in a 120 px row: a drag scrolls them sideways, a tap names the item under it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HorizontalListViewTest {
	HorizontalListView row;
	int clicked = -1;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String[] items = new String[10];
		for (int i = 0; i < items.length; i++) {
			items[i] = "item" + i;
		}
		row = new HorizontalListView(activity, null);
		row.a(new ArrayAdapter<String>(activity, 0, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());
				view.setLayoutParams(new ViewGroup.LayoutParams(50, ViewGroup.LayoutParams.MATCH_PARENT));
				view.setText(getItem(position));
				return view;
			}
		});
		row.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clicked = position;
			}
		});
		layOut();
	}

	@Test
	public void dragScrollsAndTapNamesTheItem() {
		assertEquals(3, row.getChildCount());
		assertEquals("item0", ((TextView) row.getChildAt(0)).getText());

		drag(110, 10);
		assertEquals("item2", ((TextView) row.getChildAt(0)).getText());
		assertEquals(0, row.getChildAt(0).getLeft());

		tap(75);
		assertEquals(3, clicked);
	}

	@Test
	public void dragStopsAtTheLastItem() {
		drag(110, -2000);
		View last = row.getChildAt(row.getChildCount() - 1);
		assertEquals("item9", ((TextView) last).getText());
		assertEquals(120, last.getRight());
	}

	private void layOut() {
		row.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
		row.layout(0, 0, 120, 40);
	}

	private void drag(float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, fromX);
		for (int step = 1; step <= 4; step++) {
			touch(down, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 4);
			layOut();
		}
		// Held still before lifting, so the drag ends without a fling.
		SystemClock.sleep(500);
		touch(down, MotionEvent.ACTION_MOVE, toX);
		touch(down, MotionEvent.ACTION_UP, toX);
		layOut();
	}

	private void tap(float x) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x);
		touch(down, MotionEvent.ACTION_UP, x);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void touch(long down, int action, float x) {
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 20, 0);
		row.dispatchTouchEvent(event);
		event.recycle();
	}
}
