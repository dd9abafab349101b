/*
 * Opens the older detail for loupan 11, switches to the radio_attention_inner tab, follows its
 * more-photos button into the album, and checks that the album has two picture kinds with one
 * pager page per kind.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The album opened from a loupan's photos tab pages its pictures by kind. */
@RunWith(RobolectricTestRunner.class)
public class HouseGalleryTest {

	@Test
	public void theAlbumPagesTheLoupansPicturesByKind() throws Exception {
		NewHouseListTest.inBeijing();
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 11)).setup().get();
		Taps.until("the screen", () -> detail.houseDetail != null);
		Taps.tap(detail.findViewById(R.id.radio_attention_inner));
		// scrolledTo moves the list one position at a time until the button is shown, and returns
		// null if it never appears.
		Taps.tap(HouseDetailTest.scrolledTo(detail, R.id.photo_more_button));

		HouseImageListActivity album = Robolectric.buildActivity(HouseImageListActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		Taps.until("the album's kinds", () -> album.imageTypes != null && !album.imageTypes.isEmpty());
		assertEquals(2, album.imageTypes.size());
		// The page count must match the kind count, which is 2 in both cases.
		assertEquals(2, album.viewPager.getAdapter().getCount());
	}
}
