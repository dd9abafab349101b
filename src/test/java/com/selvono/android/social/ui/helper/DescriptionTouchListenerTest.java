package com.selvono.android.social.ui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DescriptionTouchListenerTest {

	/** The listener reads its arrows by number: they resolve to the drawables pinned to them. */
	@Test
	public void longTextTogglesWithArrowsReadByNumber() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(R.drawable.esf_arrow, 2130838278);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 150; i++) {
			text.append('x');
		}
		TextView content = new TextView(activity);
		TextView toggle = new TextView(activity);
		DescriptionTouchListener listener = new DescriptionTouchListener(activity, text.toString(), content, toggle);
		long now = SystemClock.uptimeMillis();
		MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0);

		listener.onTouch(toggle, up);
		assertEquals(150, content.getText().length());
		assertNotNull(toggle.getCompoundDrawables()[2]);
		listener.onTouch(toggle, up);
		assertEquals(100, content.getText().length());
		assertEquals("Social House", activity.getString(0x7f0b0000));
	}
}
