/*
 * Walks a chain of four screens, nearby list to search picker to criteria to keyword search,
 * building each from the intent its parent recorded. It then unwinds the results by hand from the
 * innermost screen outward, because Robolectric does not deliver results between separately built
 * activities. A second part adds loupans, reopens the picker, narrows it by keyword and then
 * clears it, and pulls the list end to load a second page.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A loupan found by keyword from the nearby list's search is handed back to tag the post. */
@RunWith(RobolectricTestRunner.class)
public class PickHouseBySearchTest {

	@Test
	public void theLoupanPickedInTheSearchIsHandedBack() throws Exception {
		NewHouseListTest.inBeijing();
		NearbyHousesActivity nearby = Robolectric.buildActivity(NearbyHousesActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NearbyHousesActivity.class)).setup().get();
		Taps.tap(nearby.findViewById(R.id.rl_search));
		Intent toPicker = shadowOf(nearby).getNextStartedActivity();
		HouseSearchResult2Activity picker = Robolectric.buildActivity(HouseSearchResult2Activity.class, toPicker).setup().get();
		// The picker starts the criteria screen during its own setup, without any tap.
		Intent toCriteria = shadowOf(picker).getNextStartedActivity();
		SearchCriteriaActivity criteria = Robolectric.buildActivity(SearchCriteriaActivity.class, toCriteria).setup().get();
		Taps.tap(criteria.findViewById(R.id.action_right_text));
		// The search screen may start after the tap returns, so the intent is only peeked here;
		// getNextStartedActivity on the next line then consumes it.
		Taps.until("the search opened", () -> shadowOf(criteria).peekNextStartedActivity() != null);
		Intent toSearch = shadowOf(criteria).getNextStartedActivity();
		SearchHouseActivity search = Robolectric.buildActivity(SearchHouseActivity.class, toSearch).setup().get();
		search.editText.setText("书香");
		Taps.until("the screen", () -> search.houses != null);
		SearchHouseTest.tapRow((ListView) search.resultList.getRefreshableView());

		// Each receiveResult takes the same intent that started the child, and the order runs
		// innermost first; answering the picker before the criteria screen has its result would
		// hand back nothing.
		shadowOf(criteria).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		shadowOf(picker).receiveResult(toCriteria, shadowOf(criteria).getResultCode(), shadowOf(criteria).getResultIntent());
		shadowOf(nearby).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(nearby).getResultCode());
		assertEquals(12, shadowOf(nearby).getResultIntent().getIntExtra("houseId", 0));

		// with 22 loupans, the picker's full page after a short search pages again
		NewHouseListTest.addLoupans();
		// The earlier toPicker intent is reused to build a fresh picker; the first picker's
		// results are already consumed.
		HouseSearchResult2Activity again = Robolectric.buildActivity(HouseSearchResult2Activity.class, toPicker).setup().get();
		shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("HouseName", "书香"));
		Taps.until("the short search", () -> again.houses != null && again.houses.size() == 1);
		Taps.tap(again.findViewById(R.id.search_criteria_txt));
		// An empty result intent carries no HouseName, which takes the picker back from the
		// one-match keyword to the city's full list.
		shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
		Taps.until("the city's first page", () -> again.houses.size() == 20);
		DynamicTabPagingTest.pullFromEnd((com.selvono.android.social.ui.widget.PullToRefreshListView) again.findViewById(android.R.id.list));
		// dataLoaded turning false marks the end of the paged load; 20 from the first page plus
		// the 2 remaining gives the 22 asserted next.
		Taps.until("the next page", () -> !again.dataLoaded);
		assertEquals(22, again.houses.size());
	}
}
