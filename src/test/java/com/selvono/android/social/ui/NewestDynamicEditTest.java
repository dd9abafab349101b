/*
 * Signs in as an estate's publisher and opens that estate's newest dynamics the way the new-house
 * page does. The consultant screen started for a result is cancelled, and the helper waits for the
 * list to fill. The first test opens the first row's operate sheet and checks its four items in
 * order. It then taps the edit item, sends new text from the edit screen and opens the list again
 * to read the stored text back. The second test checks that the estate list for loupan 11 also
 * offers its admin the edit screen.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An estate's newest dynamics are listed, and their publisher's edit is stored and listed; the managed estate's list offers the edit too. */
@RunWith(RobolectricTestRunner.class)
public class NewestDynamicEditTest {

	@Test
	public void theAuthorsEditIsStoredAndListed() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000002", "654321");
		DynamicNewestActivity list = open();
		assertEquals("望京花园3号楼今日加推。", list.dynamicList.get(0).getComment());

		// the first row's operate sheet (更多) offers the publisher its "modify" item (id 3)
		ListView rows = (ListView) list.listView.getRefreshableView();
		Taps.until("the rows", () -> rows.getChildCount() > rows.getHeaderViewsCount());
		// The row child is indexed by header count minus first visible position, so it is the
		// first post below the headers.
		Taps.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.btnComment));
		ContactActionSheet sheet = (ContactActionSheet) list.getSupportFragmentManager().findFragmentByTag("operate");
		// each item says what it does: 0 stores the post as a favourite, 1 hides it, 2 deletes it
		List<String> items = new ArrayList<String>();
		// The sheet's item views carry ids 0 to 3 inside its dialog, so they are read back by id
		// in that order.
		for (int id = 0; id <= 3; id++) {
			items.add(((TextView) sheet.getDialog().findViewById(id)).getText().toString());
		}
		assertEquals("[收藏, 隐藏, 删除, 修改]", items.toString());
		Taps.tap(sheet.getDialog().findViewById(3));
		DynamicNewestEditActivity edit = Robolectric.buildActivity(DynamicNewestEditActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		((EditText) edit.findViewById(R.id.dynamic_enter_content_text)).setText("望京花园3号楼今日加推，另有特价房。");
		Taps.tap(edit.findViewById(R.id.send_message_action));
		// The edit screen finishing is taken as the sign that the send has completed.
		Taps.until("the edit sent", edit::isFinishing);

		// A freshly opened list reloads the dynamics, so the text checked is the stored one, not
		// the edit screen's copy.
		assertEquals("望京花园3号楼今日加推，另有特价房。", open().dynamicList.get(0).getComment());
	}

	@Test
	public void theManagedEstatesListOffersItsAdminTheEdit() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000002", "654321");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicNewestListActivity.class).putExtra("loupanId", 11);
		DynamicNewestListActivity list = Robolectric.buildActivity(DynamicNewestListActivity.class, intent).setup().get();
		// MyTrendsTest.row waits until the first row below the headers is laid out before its
		// button is tapped.
		Taps.tap(MyTrendsTest.row(list.listView).findViewById(R.id.btnComment));
		ContactActionSheet sheet = (ContactActionSheet) list.getSupportFragmentManager().findFragmentByTag("operate");
		Taps.tap(sheet.getDialog().findViewById(3));
		// Only the started component is checked; the edit screen itself is not built here.
		assertEquals(DynamicNewestEditActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	/** The estate's newest dynamics as the new-house page opens them for its publisher (the consultant screen first, then back). */
	private static DynamicNewestActivity open() throws Exception {
		Activity house = Robolectric.buildActivity(Activity.class).setup().get();
		DynamicNewestActivity.start(house, 11, "望京花园", null, true);
		DynamicNewestActivity list = Robolectric.buildActivity(DynamicNewestActivity.class,
				shadowOf(house).getNextStartedActivity()).setup().get();
		// The list starts another screen for a result when it opens; answering it with
		// RESULT_CANCELED and no data brings control back to the list.
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		// The list may still be null before its first load, so both conditions are polled.
		Taps.until("the list", () -> list.dynamicList != null && !list.dynamicList.isEmpty());
		return list;
	}
}
