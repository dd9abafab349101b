/*
 * Drives a consultant application from the form to its review. It signs in, submits a valid
 * application for loupan 12, and waits for the form to close with the success toast. It then opens
 * the admin's unchecked list and checks that the first entry carries the loupan, the applying user
 * and the years entered. Waiting for a new second between the two screens keeps the new
 * application inside the list's time window.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A user applies as a loupan's consultant; the application waits in the admin's unchecked list. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPropertyTest {

	@Test
	public void anApplicationWaitsForReview() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterPropertyActivity.class)
				.putExtra("loupanName", "海淀书香苑").putExtra("loupanId", 12).putExtra("status", "N");
		RegisterPropertyActivity form = Robolectric.buildActivity(RegisterPropertyActivity.class, intent).setup().get();
		assertEquals("提交", form.actionButton.getText().toString()); // the title bar's button submits the form too
		((EditText) form.findViewById(R.id.nameInputText)).setText("王小明");
		((EditText) form.findViewById(R.id.phoneInputText)).setText("13800000001");
		((EditText) form.findViewById(R.id.addressInputText)).setText("海淀置业");
		((EditText) form.findViewById(R.id.detailInputText)).setText("3");
		Taps.tap(form.findViewById(R.id.submitBtn));
		Taps.until("the screen", () -> form.isFinishing());
		// Read only after the form has finished, since the toast belongs to a successful submit.
		assertEquals("提交成功请等待审核通过", ShadowToast.getTextOfLatestToast());
		// the review screen lists the applications made before the second it opens in
		long submitted = System.currentTimeMillis() / 1000;
		// For example, a submit at second 1000 means the list may open at 1001 at the earliest, so
		// it cannot miss the application.
		Taps.until("the next second", () -> System.currentTimeMillis() / 1000 > submitted);

		PropertyUncheckedListActivity review = Robolectric.buildActivity(PropertyUncheckedListActivity.class).setup().get();
		Taps.until("the screen", () -> review.consultants != null);
		// Index 0 must be this application. The user id must be the signed-in account's 1001, and
		// the experience must be the 3 typed into the detail field.
		PropertyConsultant mine = review.consultants.get(0);
		assertEquals("海淀书香苑", mine.getLoupanName());
		assertEquals(1001, mine.getUserId());
		assertEquals(3, mine.getExperience());
	}
}
