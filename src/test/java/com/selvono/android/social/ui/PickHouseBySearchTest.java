package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.House;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job D3: a loupan found by keyword in the picker's search is handed back to tag the post. */
@RunWith(RobolectricTestRunner.class)
public class PickHouseBySearchTest {

	@Test
	public void theLoupanPickedInTheSearchIsHandedBack() throws Exception {
		NewHouseListTest.inBeijing();
		HouseSearchResult2Activity picker = Robolectric.buildActivity(HouseSearchResult2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseSearchResult2Activity.class)).setup().get();
		Intent toCriteria = shadowOf(picker).getNextStartedActivity();
		SearchCriteriaActivity criteria = Robolectric.buildActivity(SearchCriteriaActivity.class, toCriteria).setup().get();
		criteria.findViewById(R.id.search_house_button).performClick();
		AreaE.idle(1000);
		Intent toSearch = shadowOf(criteria).getNextStartedActivity();
		SearchHouseActivity search = Robolectric.buildActivity(SearchHouseActivity.class, toSearch).setup().get();
		search.editText.setText("书香");
		AreaE.idle(600);
		NewHouseListTest.await(() -> search.houses != null);
		SearchHouseTest.tapRow((ListView) search.resultList.getRefreshableView());

		shadowOf(criteria).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		shadowOf(picker).receiveResult(toCriteria, shadowOf(criteria).getResultCode(), shadowOf(criteria).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(12, ((House) shadowOf(picker).getResultIntent().getSerializableExtra("house")).getLoupanId());
	}
}
