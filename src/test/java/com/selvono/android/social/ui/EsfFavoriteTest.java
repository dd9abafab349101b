/*
 * Signs in, saves three listings as favourites from their detail screens, then checks the
 * favourites screen against them: the count, the first entry's fields, the id a reopened detail
 * carries, the listing each row opens, and the listing the first row opens once a keyword narrows
 * the rows. The list screen is built only after the loop, so it reads all three favourites.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CollectionListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The heart on a listing's detail keeps it in my second-hand favourites, whose rows open their listings. */
@RunWith(RobolectricTestRunner.class)
public class EsfFavoriteTest {

	@Test
	public void listingsSavedFromTheirDetailAreInMyFavourites() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent intent = null;
		// Listings are saved in the order 4, 1, 2, so after the loop intent still holds house 2's
		// extras, and the detail reopened later is house 2.
		for (int house : new int[] { 4, 1, 2 }) {
			intent = new Intent(RuntimeEnvironment.getApplication(), EsfRealDetailActivity.class).putExtra("houseId", house)
					.putExtra("cityId", 1).putExtra("house_tag", 4);
			EsfRealDetailActivity detail = Robolectric.buildActivity(EsfRealDetailActivity.class, intent).setup().get();
			// The heart is tapped only after houseInfo is set, since the next condition reads the
			// favourite flag from it.
			Taps.until("the listing", () -> detail.houseInfo != null);
			Taps.tap(detail.findViewById(R.id.btn_content_favorite));
			Taps.until("the heart on", () -> detail.houseInfo.getIsFavoriteHouse() == 1);
		}

		EsfCollectListActivity list = Robolectric.buildActivity(EsfCollectListActivity.class).setup().get();
		Taps.until("my favourites", () -> list.adapter != null);
		// Three rows, one for each house saved in the loop.
		assertEquals(3, list.adapter.getCount());
		assertFalse("an empty text beside the favourites", list.findViewById(R.id.tv_loading_empty).isShown());
		CollectionListEntity saved = list.collections.get(0);
		assertEquals("朝阳区望京西路", saved.getComment());
		assertEquals(2, saved.getFavoriteId());
		EsfRealDetailActivity again = Robolectric.buildActivity(EsfRealDetailActivity.class, intent).setup().get();
		Taps.until("the listing again", () -> again.houseInfo != null);
		// The reopened detail's favourite id must equal the first collection's id, which ties the
		// detail's heart to the list entry.
		assertEquals(saved.getCollectionId(), again.houseInfo.getFavoriteID());

		// the first and the last row open their own listings
		Taps.tapRow(list.listView, list.listView.getHeaderViewsCount());
		assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("houseId", 0));
		Taps.tapRow(list.listView, list.listView.getHeaderViewsCount() + 1);
		assertEquals(1, shadowOf(list).getNextStartedActivity().getIntExtra("houseId", 0));

		// while searching, the first row opens the first match (the listing in 浦东新区陆家嘴)
		list.searchEdit.getEditText().setText("陆家嘴");
		Taps.tapRow(list.listView, list.listView.getHeaderViewsCount());
		assertEquals(4, shadowOf(list).getNextStartedActivity().getIntExtra("houseId", 0));
	}
}
