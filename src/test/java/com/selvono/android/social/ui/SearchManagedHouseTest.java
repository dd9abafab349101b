/*
 * Signs in as a consultant and walks from the management menu, through the managed loupan list,
 * into its search. There a keyword yields one loupan, and its row opens the detail editor. The
 * test then clears the keyword and checks that the search's back image closes the search.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the managed loupan list the consultant searches by name and opens the found loupan's editor. */
@RunWith(RobolectricTestRunner.class)
public class SearchManagedHouseTest {

	@Test
	public void aFoundLoupanOpensInTheEditor() throws Exception {
		SignedInStart.start("13800000002", "654321", "北京");
		ManageLoubaActivity louba = Robolectric.buildActivity(ManageLoubaActivity.class).setup().get();
		Taps.tap(louba.findViewById(R.id.entry_one));
		ManageHouseListActivity list = Robolectric.buildActivity(ManageHouseListActivity.class,
				shadowOf(louba).getNextStartedActivity()).setup().get();
		Taps.tap(list.findViewById(R.id.menu_toggle));
		Taps.until("the search opened", () -> shadowOf(list).peekNextStartedActivity() != null);

		SearchHouseActivity2 search = Robolectric.buildActivity(SearchHouseActivity2.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
		search.editText.setText("望京");
		// Waits until the result list exists and is not empty, since it may first be set while
		// still empty.
		Taps.until("the screen", () -> !((search.houses == null || search.houses.isEmpty())));
		assertEquals(1, search.houses.size());
		ListView rows = search.resultList.getRefreshableView();
		// The first row after the list's headers holds the one loupan found.
		Taps.tapRow(rows, rows.getHeaderViewsCount());

		Intent toEditor = shadowOf(search).getNextStartedActivity();
		ManageDetailActivity editor = Robolectric.buildActivity(ManageDetailActivity.class, toEditor).setup().get();
		Taps.until("the screen", () -> editor.houseDetail != null);
		assertEquals("望京花园", editor.houseDetail.getLoupanName());
		// Back from the editor, with the field cleared, the search's backdrop 返回 (board_back) closes it.
		search.editText.setText("");
		Taps.until("the backdrop", () -> search.backImage.isShown());
		Taps.tap(search.backImage);
		assertTrue(search.isFinishing());
	}
}
