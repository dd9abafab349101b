/*
 * Signs in through SignedInStart and hands PushReceiver an intent with action 10002 and a client
 * id, while capturing standard output. The test waits until the captured text shows the
 * "pushReceiver run" line. It then checks that Constants.CID holds the id and that the line
 * reports succeed.
 */
package com.selvono.android.social.service.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.ui.SignedInStart;
import com.selvono.android.social.ui.Taps;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push SDK's client id (action 10002) is kept and registered with the server (UserPhoneNo/AddUserPhoneNo). */
@RunWith(RobolectricTestRunner.class)
public class PushClientIdTest {

	@Test
	public void theClientIdIsRegistered() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Bundle extras = new Bundle();
		extras.putInt("action", 10002);
		extras.putString("clientid", "cid-7f3a");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Swaps in a UTF-8 stream with auto flush, so each printed line reaches the poll at once.
		// The finally block restores the console even if the wait throws.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtras(extras));
			Taps.until("the server's answer", () -> out.toString().contains("pushReceiver run"));
		} finally {
			System.setOut(console);
		}
		assertEquals("cid-7f3a", Constants.CID);
		// PushCallback reports the server's answer.
		assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("pushReceiver run...........succeed"));
	}
}
