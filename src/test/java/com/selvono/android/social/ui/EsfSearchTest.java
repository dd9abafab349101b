package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A keyword typed on the second-hand search lists the city's sale listings that hold it. */
@RunWith(RobolectricTestRunner.class)
public class EsfSearchTest {

	@Test
	public void aKeywordListsTheSaleListingsHoldingIt() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// CzfRealActivity2's search button on the sale tab opens the search with type 2.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHouseForNewEsfCzfActivity.class).putExtra("type", 2);
		SearchHouseForNewEsfCzfActivity search = Robolectric.buildActivity(SearchHouseForNewEsfCzfActivity.class, intent).setup().get();
		Taps.tap(search.editText); // the field keeps its width beside the box's voice icon
		search.editText.setText("三居");
		Taps.until("the listings found", () -> search.esfAdapter != null);
		assertEquals(1, search.esfAdapter.getCount());
		// The answer's listing as Gson reads it from GetHouseInfos' response.data.
		assertEquals(3, search.esfItems.get(0).getRoom());
		assertEquals(620f, search.esfItems.get(0).getPrice(), 0f);
		ListView rows = ((PullToRefreshListView) search.findViewById(R.id.ptrl_search_houses)).getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(search.esfItems.get(0).getID(), detail.getIntExtra("houseId", 0));
		assertEquals(4, detail.getIntExtra("house_tag", 0));
	}
}
