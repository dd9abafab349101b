package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Area E job 12, new houses: a radar request finds the city's property consultants. */
@RunWith(RobolectricTestRunner.class)
public class RadarFindNewHouseTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void aNewHouseRequestFindsConsultants() throws Exception {
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		AreaE.start("13800000001", "123456", "北京");
		// RadarFindHouseActivity (new houses, type 0): add -> RadarFindHouseDetailActivity.start(this).
		RadarFindHouseDetailActivity form = Robolectric.buildActivity(RadarFindHouseDetailActivity.class).setup().get();
		Taps.tap(form.findViewById(R.id.start_radar_search));
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messagePositiveButton));
		Taps.until("the search started", () -> shadowOf(form).peekNextStartedActivity() != null);
		Intent finding = shadowOf(form).getNextStartedActivity();

		RadarFindingHouseDetailActivity found = Robolectric.buildActivity(RadarFindingHouseDetailActivity.class, finding).setup().get();
		Taps.until("the consultants found", () -> found.consultants != null);
		assertEquals(form.requirementText, ((TextView) found.findViewById(R.id.condiction_label)).getText().toString());
		assertTrue(found.consultants.size() > 0);
		assertEquals(found.consultants.size(), found.consultantGrid.getAdapter().getCount());
	}
}
