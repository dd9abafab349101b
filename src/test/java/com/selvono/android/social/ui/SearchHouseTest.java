package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job D2: a keyword finds the loupans named so, and a tap on another kind runs it on listings for sale. */
@RunWith(RobolectricTestRunner.class)
public class SearchHouseTest {

	@Test
	public void aKeywordFindsLoupansThenListingsForSale() throws Exception {
		NewHouseListTest.inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHouseForNewEsfCzfActivity.class).putExtra("type", 1);
		SearchHouseForNewEsfCzfActivity search = Robolectric.buildActivity(SearchHouseForNewEsfCzfActivity.class, intent).setup().get();
		search.editText.setText("望京");
		AreaE.idle(600);
		NewHouseListTest.await(() -> search.houses != null);
		assertEquals(1, search.houses.size());
		assertTrue(search.houses.get(0).getLoupanName().contains("望京"));

		search.findViewById(R.id.rb_type_three).performClick();
		NewHouseListTest.await(() -> search.esfItems != null);
		assertEquals(2, search.esfItems.size());
		assertTrue(search.esfItems.get(0).getZoneName().contains("望京"));
	}
}
