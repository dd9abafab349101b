/*
 * Opens the newer detail for loupan 11, taps its txt_housedetail3_hxb entry, and checks that the
 * parameters screen it starts shows the loupan's developer and purpose.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parameters screen opened from a loupan's detail shows that loupan's parameters. */
@RunWith(RobolectricTestRunner.class)
public class HouseParamsTest {

	@Test
	public void theDetailsParametersScreenShowsTheLoupansFacts() throws Exception {
		NewHouseListTest.inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetail3Activity.class)
				.putExtra("LoupanId", 11).putExtra("title", "");
		HouseDetail3Activity detail = Robolectric.buildActivity(HouseDetail3Activity.class, intent).setup().get();
		Taps.until("the screen", () -> detail.houseDetail != null);
		// The tap starts NewHouseParamActivity; its intent is read off the detail's shadow and
		// built into a real activity below.
		Taps.tap(detail.findViewById(R.id.txt_housedetail3_hxb));

		NewHouseParamActivity params = Robolectric.buildActivity(NewHouseParamActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		// No wait comes before these checks, so both fields must already be filled when setup
		// returns.
		assertEquals("望京置业", ((TextView) params.findViewById(R.id.param_developer)).getText().toString());
		assertEquals("普通住宅", ((TextView) params.findViewById(R.id.param_purpose)).getText().toString());
	}
}
