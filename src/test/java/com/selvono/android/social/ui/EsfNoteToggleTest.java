package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A listing's note over 100 characters opens whole on a tap, with the toggle's arrow, and the next tap cuts it to 100. */
@RunWith(RobolectricTestRunner.class)
public class EsfNoteToggleTest {

	@Test
	public void aLongNoteTogglesOnTaps() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		String note = "南北通透，采光好，随时看房。".repeat(10);
		// the realtor edits the note of listing 1
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321"),
				"http://test.esf-api.example/API/V2/esf/AddOrModifyHouse?HouseId=1&Note=" + URLEncoder.encode(note, "UTF-8"));
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		EsfRealDetailActivity.startWithHouseId(list, 1);
		EsfRealDetailActivity detail = Robolectric.buildActivity(EsfRealDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		TextView text = (TextView) detail.findViewById(R.id.tv_fd_note);
		Taps.until("the note shown", () -> text.getText().length() >= 100);
		// The note's own touch listener toggles it (an OnTouchListener, which Taps' clicks do not reach).
		long t = SystemClock.uptimeMillis();
		MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0);

		text.dispatchTouchEvent(up);
		assertEquals(note.length(), text.getText().length());
		assertNotNull(((TextView) detail.findViewById(R.id.tv_fd_spread)).getCompoundDrawables()[2]);
		text.dispatchTouchEvent(up);
		assertEquals(note.substring(0, 100), text.getText().toString());
	}
}
