/*
 * Drives the entrust screen's layout picker with finger drags on its wheels, then closes it and
 * checks the rooms text. turn simulates a drag of a given number of items and waits, on the
 * Robolectric clock, until the wheel has settled.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.AbstractWheel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The entrust screen's room/hall/toilet wheels; turning them shows the picked layout once the picker closes. */
@RunWith(RobolectricTestRunner.class)
public class WtRoomPickerTest {

	/** A finger drag on the wheel by the given number of its items (positive: upwards), then lifted. */
	private static void turn(AbstractWheel wheel, float items) {
		float center = wheel.getHeight() / 2f;
		// Each item is a fifth of the wheel's height. On a 500 px wheel, 2.2 items end the drag at
		// 250 − 100×2.2 = 30 px, above the centre.
		float end = center - wheel.getHeight() / 5f * items;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, center, 0));
		// Twenty moves, 50 ms apart, spread the drag evenly over one second.
		for (int i = 1; i <= 20; i++) {
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100,
					center + (end - center) * i / 20, 0));
		}
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, end, 0));
		long settled = t + 4000;
		// Each Taps.idle moves the clock on 20 ms, so polling carries it to 4 s after the down and
		// lets the wheel's scroll finish before the next step.
		Taps.until("the wheel settled", () -> SystemClock.uptimeMillis() >= settled);
	}

	@Test
	public void turningTheWheelsShowsThePickedLayout() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WtMineHomeActivity.class).putExtra("TradeType", 4);
		WtMineHomeActivity screen = Robolectric.buildActivity(WtMineHomeActivity.class, intent).setup().get();
		Taps.tap(screen.findViewById(R.id.layout_rooms));
		Taps.until("the picker", () -> screen.findViewById(R.id.date_picker_day).isShown());

		// A fractional turn leaves the wheel between items, so the settle step must snap it to
		// one.
		turn((AbstractWheel) screen.findViewById(R.id.date_picker_day), 2.2f);
		turn((AbstractWheel) screen.findViewById(R.id.date_picker_month), -1.2f);
		// The rooms text is read after this tap closes the picker.
		Taps.tap(screen.findViewById(R.id.picker_layout));

		assertEquals("3室0厅1卫", ((TextView) screen.findViewById(R.id.layout_rooms)).getText().toString());
	}
}
