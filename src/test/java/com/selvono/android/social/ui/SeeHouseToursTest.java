package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.selvono.android.social.R;

/** Area E jobs 14-16: the city's tour lines, signing up for one, and the user's own sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class SeeHouseToursTest {

	@Test
	public void aLineSignedUpForShowsInMyTours() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		SeeHouseActivity tours = Robolectric.buildActivity(SeeHouseActivity.class).setup().get();
		AreaE.idle(1500);
		assertEquals("北京朝阳海淀看房团", tours.houses.get(0).getLineName());

		final boolean[] signedUp = new boolean[1];
		SeeHouseRegisterActivity.start(tours, 10, tours.houses.get(0).getLineId(), tours.houses.get(0).getDepartureTime(),
				12, -1, new OnCompleteListener() {
					@Override
					public void onComplete() {
						signedUp[0] = true;
					}
				});
		// The user has a phone, so a confirm dialog asks first.
		ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton).performClick();
		AreaE.idle(1500);
		assertTrue(signedUp[0]);

		MySeeHouseListActivity mine = Robolectric.buildActivity(MySeeHouseListActivity.class).setup().get();
		AreaE.idle(1500);
		assertEquals(1, mine.seeHouses.size());
		assertEquals(tours.houses.get(0).getLineId(), mine.seeHouses.get(0).getLineId());
	}
}
