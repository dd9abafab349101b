package com.selvono.android.social.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvono.android.social.ui.adapter.BaseObserverAdapter;
import com.selvono.android.social.ui.helper.OnIndexSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbstractWheelTest {

	/** Room counts 1..9 as the entrust screen offers them. */
	static class RoomAdapter extends BaseObserverAdapter {
		public int getCount() {
			return 9;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			view.setText((position + 1) + "室");
			view.setPadding(0, 20, 0, 20);
			return view;
		}
	}

	@Test
	public void draggingUpTwoItemsSelectsTheSecondItemBelow() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AbstractWheel wheel = new AbstractWheel(activity);
		final List<String> heard = new ArrayList<String>();
		wheel.setViewAdapter(new RoomAdapter());
		wheel.setOnIndexSelectedListener(new OnIndexSelectedListener() {
			public void onIndexSelected(int index) {
				heard.add("selected " + index);
			}
		});
		wheel.addChangingListener(new OnIndexSelectedListener() {
			public void onIndexSelected(int index) {
				heard.add("changing " + index);
			}
		});
		FrameLayout root = new FrameLayout(activity);
		root.addView(wheel, new FrameLayout.LayoutParams(200, FrameLayout.LayoutParams.WRAP_CONTENT));
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();

		float center = wheel.getHeight() / 2f;
		float item = wheel.getHeight() / 5f;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, center, 0));
		for (int i = 1; i <= 20; i++) {
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100,
					center - item * 2.2f * i / 20, 0));
		}
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, center - item * 2.2f, 0));
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		}

		assertEquals(2, wheel.getCurrentItem());
		assertEquals("[changing 1, changing 2, selected 2]", heard.toString());
	}
}
