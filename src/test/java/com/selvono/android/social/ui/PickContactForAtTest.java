/*
 * Two tests open an "@" picker from a bare host Activity, tap one row, confirm, and read the
 * picked users back from the picker's result intent as an ArrayList of UserDetail under "data".
 * The host only records the launch intent, so each picker is built by hand from
 * shadowOf(post).getNextStartedActivity(). The friend test first links two accounts with token
 * calls and then logs in as the first. The consultant test relies on NewHouseListTest.inBeijing
 * and reads the picker's fields directly.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A friend picked on the @ screen goes back to the post being written. */
@RunWith(RobolectricTestRunner.class)
public class PickContactForAtTest {

	@Test
	public void aPickedFriendIsReturned() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		// The application from the second phone is sent before the first phone's AddFriend call,
		// and the test keeps that order.
		Phones.call(Phones.token(context, "13800000002", "654321"), "http://api.example/API/V2/User/FriendApply?UserId=1001");
		Phones.call(Phones.token(context, "13800000001", "123456"), "http://api.example/API/V2/User/AddFriend?UserId=1002");
		Phones.login("13800000001", "123456");
		// the post screen's "@"
		Activity post = Robolectric.buildActivity(Activity.class).setup().get();
		SelectContactForAtActivity.launch(post, 14000, null);
		SelectContactForAtActivity pick = Robolectric.buildActivity(SelectContactForAtActivity.class,
				shadowOf(post).getNextStartedActivity()).setup().get();
		ListView contacts = (ListView) pick.findViewById(R.id.contact_list);
		// At least two rows are needed because row 1 is tapped below and row 0 is passed to
		// headerRowOpensNothing as a header.
		Taps.until("the friends to pick", () -> contacts.getCount() >= 2);
		ContactsMatchTest.headerRowOpensNothing(pick, contacts);
		EditText search = (EditText) pick.findViewById(R.id.search_view);
		search.setText("李");
		// The clear button must empty the field, so the tap on row 1 lands on the unfiltered list
		// rather than on rows matching "李".
		Taps.tap(pick.findViewById(R.id.clear_search));
		assertEquals("", search.getText().toString());
		Taps.tapRow(contacts, 1);
		Taps.tap(pick.findViewById(R.id.confirm_btn));

		Intent result = shadowOf(pick).getResultIntent();
		@SuppressWarnings("unchecked")
		ArrayList<UserDetail> users = (ArrayList<UserDetail>) result.getSerializableExtra("data");
		assertEquals(1, users.size());
		assertEquals("置业顾问李", users.get(0).getNickName());
	}

	/** On a loupan group's post, "@" lists its consultants; the tapped row is the one picked. */
	@Test
	public void aPickedConsultantIsReturned() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		// the loupan post's "@" (DynamicNewestPublishActivity2 keeps its view hidden)
		Activity post = Robolectric.buildActivity(Activity.class).setup().get();
		SelectContactForAtActivity2.launch(post, 11, null);
		SelectContactForAtActivity2 pick = Robolectric.buildActivity(SelectContactForAtActivity2.class,
				shadowOf(post).getNextStartedActivity()).setup().get();
		// Consultants load after setup, so the row index below is only valid once the list is
		// non-empty.
		Taps.until("the consultants to pick", () -> !pick.consultants.isEmpty());
		ListView rows = (ListView) pick.refreshListView.getRefreshableView();
		// The footer must be hidden once rows have loaded; a visible footer would mean the loading
		// text stays under a finished list.
		assertFalse("a loading text under the loaded consultants", pick.footerView.isShown());
		// Header rows come first in the ListView, so headers + size - 1 is the last consultant;
		// with one consultant and, say, one header, that is position 1.
		Taps.tapRow(rows, rows.getHeaderViewsCount() + pick.consultants.size() - 1); // the last row (here also the first)
		Taps.tap(pick.findViewById(R.id.action_bar_right));

		@SuppressWarnings("unchecked")
		ArrayList<UserDetail> users = (ArrayList<UserDetail>) shadowOf(pick).getResultIntent().getSerializableExtra("data");
		assertEquals(1, users.size());
		assertEquals("置业顾问李", users.get(0).getNickName());
	}
}
