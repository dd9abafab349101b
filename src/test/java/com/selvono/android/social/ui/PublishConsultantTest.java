/*
 * Drives the consultant post screen end to end. A signed-in start comes first. A plain host
 * activity then launches the post screen for loupan 11, and the screen is built from the intent
 * the host started. Text is typed into the screen's input and its forward button is tapped. The
 * test then checks that the screen finishes with RESULT_OK, and that the DynamicNewest serialized
 * under the "Datas" extra carries the typed text as its comment.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicNewest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A consultant posts a message for his loupan; the posted dynamic comes back to the newest-dynamics screen. */
@RunWith(RobolectricTestRunner.class)
public class PublishConsultantTest {

	@Test
	public void aConsultantsPostIsReturned() throws Exception {
		SignedInStart.start("13800000002", "654321", "北京");
		Activity newest = Robolectric.buildActivity(Activity.class).setup().get();
		PublishConsultantActivity.start(newest, 11, "望京花园");
		PublishConsultantActivity post = Robolectric.buildActivity(PublishConsultantActivity.class,
				shadowOf(newest).getNextStartedActivity()).setup().get();
		((EditText) post.findViewById(R.id.input_text)).setText("本周六样板间开放");
		Taps.tap(post.findViewById(R.id.textview_forward));
		// The result code and intent are read only once the screen is finishing.
		Taps.until("the screen", () -> post.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
		DynamicNewest posted = (DynamicNewest) shadowOf(post).getResultIntent().getSerializableExtra("Datas");
		assertEquals("本周六样板间开放", posted.getComment());
	}
}
