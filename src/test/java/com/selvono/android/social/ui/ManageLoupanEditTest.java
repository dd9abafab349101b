/*
 * Walks the louba back office from its first entry to the managed-loupan list. It opens loupan
 * 11's editor, changes the developer and submits, then does the same with the description tab's
 * text. Each check builds a fresh editor and polls until the loaded houseDetail holds the new
 * value. The edited screen's own fields are never what gets asserted.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A consultant opens the louba back office, picks a loupan he manages, changes its developer and submits. */
@RunWith(RobolectricTestRunner.class)
public class ManageLoupanEditTest {

	@Test
	public void anEditedDeveloperIsStored() throws Exception {
		SignedInStart.start("13800000002", "654321", "北京");
		ManageLoubaActivity louba = Robolectric.buildActivity(ManageLoubaActivity.class).setup().get();
		Taps.tap(louba.findViewById(R.id.entry_one));
		// getNextStartedActivity removes the intent from the shadow's queue, so each started
		// activity is read exactly once.
		Intent toList = shadowOf(louba).getNextStartedActivity();
		ManageHouseListActivity list = Robolectric.buildActivity(ManageHouseListActivity.class, toList).setup().get();
		Taps.until("the screen", () -> !list.houses.isEmpty());
		// The first managed house must be loupan 11, the loupan every other step expects.
		assertEquals(11, list.houses.get(0).getLoupanId());
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.manage_house_list_view)).getRefreshableView();
		// Passing the header count as the index taps the first data row, whatever headers the
		// pull-to-refresh list adds.
		Taps.tapRow(rows, rows.getHeaderViewsCount());

		ManageDetailActivity detail = open(shadowOf(list).getNextStartedActivity());
		((EditText) detail.findViewById(R.id.house_detail_edit_developer)).setText("望京开发集团");
		Taps.tap(detail.findViewById(R.id.btn_header_menu));
		// This intent carries no extras, and every later reopen of the editor uses it.
		Intent again = new Intent(detail, ManageDetailActivity.class);
		// Each poll builds a new editor, so the check passes only once a freshly loaded loupan
		// reports the new developer.
		Taps.until("the developer stored", () -> "望京开发集团".equals(open(again).houseDetail.getDeveloper()));

		// The description tab's text, in the editor opened afresh, is sent with the loupan and kept.
		ManageDetailActivity editor = open(again);
		// The description field lives on the second tab, so that tab is selected before its text
		// is set.
		Taps.tap(editor.findViewById(R.id.btn_manage_detail_tab2));
		EditText description = editor.findViewById(R.id.house_info_description_content);
		description.setText("南北通透，近地铁");
		Taps.tap(editor.findViewById(R.id.btn_header_menu));
		Taps.until("the description stored", () -> "南北通透，近地铁".equals(open(again).houseDetail.getDescription()));
	}

	/**
	 * Returns only after houseDetail is non-null, so callers can read it right away.
	 */
	private static ManageDetailActivity open(Intent intent) {
		ManageDetailActivity detail = Robolectric.buildActivity(ManageDetailActivity.class, intent).setup().get();
		Taps.until("the loupan loaded", () -> detail.houseDetail != null);
		return detail;
	}
}
