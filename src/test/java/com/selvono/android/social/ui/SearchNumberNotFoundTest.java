/*
 * Searches for a number nobody registered. The screen must answer with a dialog holding the
 * not-found text and start no other screen.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A number nobody registered is answered with "用户不存在" and no page opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchNumberNotFoundTest {

	@Test
	public void anUnknownNumberIsReported() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		SearchNumber search = Robolectric.buildActivity(SearchNumber.class).setup().get();
		((EditText) search.findViewById(R.id.searchnumber_phonenumber)).setText("13999999999");
		Taps.tap(search.findViewById(R.id.right_button));
		// The waiting dialog is kept so the test can tell when a newer dialog, the answer, becomes
		// the latest one.
		Dialog waiting = search.waitDialog;
		Taps.until("the search's answer", () -> ShadowDialog.getLatestDialog() != waiting);
		Dialog told = ShadowDialog.getLatestDialog();
		// Gathers every text under the dialog's decor view, since the message may sit in any of
		// its views.
		assertTrue(ChatInfoManageTest.texts(told.getWindow().getDecorView()).contains("用户不存在"));
		assertNull(shadowOf(search).getNextStartedActivity());
	}
}
