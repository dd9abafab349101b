/*
 * Runs the settings screen as a signed-in user under Robolectric, then the about page. The intro
 * row must start IntroduceActivity flagged as logged in. A cached entry must be gone once the
 * clear-cache row's dialog is confirmed. The about page must show the version line and open the
 * site link.
 */
package com.selvono.android.social.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.ui.AboutWeActivity;
import com.selvono.android.social.ui.SignedInStart;
import com.selvono.android.social.ui.IntroduceActivity;
import com.selvono.android.social.ui.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The settings replay the intro and clear the cache; the about page shows the version and links the site. */
@RunWith(RobolectricTestRunner.class)
public class NavSettingTest {

	@Test
	public void theSettingsReplayTheIntroAndClearTheCache() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		ShadowChoreographer.setPaused(true); // frames come with the clock: the rows' pre-draw listener relays them out every frame
		NavSettingActivity settings = Robolectric.buildActivity(NavSettingActivity.class).setup().get();
		Taps.tap(settings.findViewById(R.id.tv_introduce));
		// The intent the tap recorded is popped here; if the tap started nothing this is null, and
		// the next line fails with a NullPointerException rather than an assertion.
		Intent intro = shadowOf(settings).getNextStartedActivity();
		assertEquals(IntroduceActivity.class.getName(), intro.getComponent().getClassName());
		assertTrue(intro.getBooleanExtra("IsLogined", false));

		// A key is seeded first so that clearing has a visible effect; checking for absence
		// without it would pass trivially.
		CacheManager.get(settings).put("news", "cached page");
		Taps.tap(settings.findViewById(R.id.tv_clear_cache));
		// The clear-cache row only opens a confirmation, so the latest dialog's button is tapped
		// to run it.
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		// The result is polled, since the clearing may finish after the tap returns.
		Taps.until("the cache is cleared", () -> CacheManager.get(settings).getAsString("news") == null);

		AboutWeActivity about = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
		// The text is compared whole, including the two spaces after the colon.
		assertEquals("当前版本:  4.9.5 for Android", ((TextView) about.findViewById(R.id.company)).getText().toString());
		Taps.tap(about.findViewById(R.id.website));
		assertEquals("http://m.homeportal.example", shadowOf(about).getNextStartedActivity().getDataString());
	}
}
