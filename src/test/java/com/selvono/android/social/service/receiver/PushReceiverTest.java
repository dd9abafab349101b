/*
 * Builds the extras the receiver reads, action 10001 and a JSON payload as UTF-8 bytes, and calls
 * onReceive directly with the test application. The next activity it started must be
 * Information2Activity, with the payload's NewsId 3 passed as InformationId.
 */
package com.selvono.android.social.service.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.selvono.android.social.ui.plugin.news.Information2Activity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A pushed news item (action 10001, as the push SDK delivers it) opens that news. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushReceiverTest {

	@Test
	public void aPushedNewsItemOpensThatNews() {
		Application app = RuntimeEnvironment.getApplication();
		Bundle extras = new Bundle();
		extras.putInt("action", 10001);
		extras.putByteArray("payload", "{\"NewsId\":3,\"MsgType\":\"news\"}".getBytes(StandardCharsets.UTF_8));

		new PushReceiver().onReceive(app, new Intent().putExtras(extras));

		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Information2Activity.class.getName(), opened.getComponent().getClassName());
		// The default of 0 makes a missing extra fail the check instead of matching.
		assertEquals(3, opened.getIntExtra("InformationId", 0));
	}
}
