/*
 * Opens the criteria screen for sale listings (tag 4) and follows its search row to
 * CzfSearchHouseActivity, building that activity from the intent it was started with. Typing a
 * keyword alone runs the search; no button is tapped. The test expects one listing priced 620, and
 * a tap on its row opens EsfRealDetailActivity with that listing's houseId.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The criteria screen's search row: a keyword typed on the listing search lists the sale listings holding it, and a row opens its listing. */
@RunWith(RobolectricTestRunner.class)
public class EsfCriteriaKeywordTest {

	@Test
	public void theSearchRowListsTheSaleListingsHoldingAKeyword() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CzfCriterialActivity.class).putExtra("cityId", 1).putExtra("tag", 4);
		CzfCriterialActivity criteria = Robolectric.buildActivity(CzfCriterialActivity.class, open).setup().get();
		Taps.tap(criteria.findViewById(R.id.search_assist));
		Taps.until("the search opened", () -> shadowOf(criteria).peekNextStartedActivityForResult() != null); // the panel slides in first
		IntentForResult next = shadowOf(criteria).getNextStartedActivityForResult();
		assertEquals(CzfSearchHouseActivity.class.getName(), next.intent.getComponent().getClassName());
		CzfSearchHouseActivity search = Robolectric.buildActivity(CzfSearchHouseActivity.class, next.intent).setup().get();
		// Only the text changes here, so the search starts from the field's text change.
		search.searchEditText.setText("三居");
		// houseList stays null until the search answers.
		Taps.until("the listings found", () -> search.houseList != null);
		assertEquals(1, search.houseList.size());
		// A delta of 0 makes the price comparison exact.
		assertEquals(620f, search.houseList.get(0).getPrice(), 0f);
		assertEquals(1, search.resultAdapter.getCount());
		ListView rows = search.resultList.getRefreshableView();
		// The first position after the headers is the first result row.
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(EsfRealDetailActivity.class.getName(), detail.getComponent().getClassName());
		// getIntExtra defaults to 0, so a missing houseId passes only if the listing's ID is
		// itself 0.
		assertEquals(search.houseList.get(0).getID(), detail.getIntExtra("houseId", 0));
	}
}
