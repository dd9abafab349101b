/*
 * Checks that an arriving SMS fills the code fields of two open screens. An EsfRegPhoneActivity
 * and a MatchingCaptchaActivity are built, and then a content provider is registered for the "sms"
 * authority whose inbox always holds one message with body "4711". The test sends the SMS_RECEIVED
 * broadcast, idles, and then reports a change on the inbox URI. Both screens' static code fields
 * must end up holding "4711".
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An SMS that arrives while a code screen is open fills its code field from the inbox. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeAutoFillTest {

	@Test
	public void aReceivedSmsFillsTheCodeFields() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Application app = RuntimeEnvironment.getApplication();
		// The bind screen's intent carries captcha "4711", the same text the inbox row holds.
		Intent bindIntent = new Intent(app, EsfRegPhoneActivity.class).putExtra("phoneNumber", "13900000009").putExtra("captcha", "4711")
				.putExtra("style", "esfregister").putExtra("esfType", "esf");
		// The built activity is not kept; its field is checked through the static codeInput.
		Robolectric.buildActivity(EsfRegPhoneActivity.class, bindIntent).setup();
		Intent loginIntent = new Intent(app, MatchingCaptchaActivity.class).putExtra("style", "login").putExtra("phoneNumber", "13800000001");
		MatchingCaptchaActivity login = Robolectric.buildActivity(MatchingCaptchaActivity.class, loginIntent).setup().get();

		// The device: the SMS lands in the inbox, the system broadcasts it and the provider reports the change.
		Robolectric.setupContentProvider(Inbox.class, "sms");
		// The broadcast comes first and is processed by the idle before the inbox change is
		// reported, the same order in which a device delivers an SMS.
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		Taps.idle();
		app.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
		// Both screens must be filled before the wait ends, because each may react to a different
		// one of the two signals.
		Taps.until("the code fields filled", () -> "4711".equals(MatchingCaptchaActivity.captchaInput.getText().toString())
				&& "4711".equals(EsfRegPhoneActivity.codeInput.getText().toString()));

		assertEquals("4711", EsfRegPhoneActivity.codeInput.getText().toString());
		assertEquals("4711", MatchingCaptchaActivity.captchaInput.getText().toString());
	}

	/** The device's SMS store: its inbox holds the code message. */
	public static class Inbox extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The URI, projection and selection are all ignored, so any inbox query sees the one
			// row with body "4711" and date 1.
			MatrixCursor rows = new MatrixCursor(new String[] { "body", "date" });
			rows.addRow(new Object[] { "4711", 1L });
			return rows;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded, so resolver calls reach it.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			// No MIME type is reported for any URI.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Inserts store nothing and return no new row URI.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// Deletes and updates change nothing, as the returned counts of 0 show.
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
