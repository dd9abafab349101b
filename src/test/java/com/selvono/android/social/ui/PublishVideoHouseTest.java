/*
 * Checks that a video post with text but no house bound is refused with the
 * circle_prompt_selecthouse toast and leaves the screen open.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A video is not posted before a house is bound to it. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoHouseTest {

	@Test
	public void aVideoWithoutAHouseIsRefused() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// No house extra is put on the intent, so the form starts with no house bound. The video
		// path is a fixed string that need not point at a real file.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishVideoActivity.class).putExtra("videopath", "/sdcard/none.mp4");
		PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class, intent).setup().get();
		((EditText) publish.findViewById(R.id.send_message_edit)).setText("样板间实拍");
		Taps.tap(publish.findViewById(R.id.tv_right));
		assertEquals(publish.getString(R.string.circle_prompt_selecthouse), ShadowToast.getTextOfLatestToast());
		// The screen staying unfinished shows that the toast stopped the post, not that it came
		// along with a close.
		assertFalse(publish.isFinishing());
	}
}
