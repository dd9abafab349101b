/*
 * Builds two friendships through API calls: each friend applies, then the user calls AddFriend for
 * both. It logs in and deletes one friend from that person's page, then opens a fresh friends list
 * to check the deletion. The names helper reads from the static FriendsActivity.friendsAdapter.
 * The ListView it is given serves only as the parent for getView.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A friend deleted from his page leaves the contacts list as the server keeps it; the others stay. */
@RunWith(RobolectricTestRunner.class)
public class FriendDeleteTest {

	@Test
	public void aDeletedFriendLeavesTheList() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		Phones.call(Phones.token(context, "13800000002", "654321"), "http://api.example/API/V2/User/FriendApply?UserId=1001");
		Phones.call(Phones.token(context, "13800000003", "333333"), "http://api.example/API/V2/User/FriendApply?UserId=1001");
		String mine = Phones.token(context, "13800000001", "123456");
		Phones.call(mine, "http://api.example/API/V2/User/AddFriend?UserId=1002");
		Phones.call(mine, "http://api.example/API/V2/User/AddFriend?UserId=1003");
		Phones.login("13800000001", "123456");

		FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
		ListView list = (ListView) friends.findViewById(R.id.contact_listview);
		Taps.until("the friends", () -> names(list).contains("置业顾问李"));
		// The adapter index is shifted by the provider's header count to get the list row. For
		// example, a name at adapter index 0 with one header is tapped as row 1.
		Taps.tapRow(list, names(list).indexOf("置业顾问李") + FriendsActivity.friendDataProvider.getHeaderCount());
		NearBuyHousePersonInfoActivity page = Robolectric.buildActivity(NearBuyHousePersonInfoActivity.class,
				Phones.next(friends)).setup().get();
		Taps.until("the person's details", () -> page.userDetail != null);
		Taps.tap(page.findViewById(R.id.btn_menu));
		// Cell 1 of the page's menu grid is the delete entry, and the dialog's positive button
		// confirms it.
		Taps.tapRow((GridView) page.findViewById(R.id.visitorTypeGrid), 1);
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messagePositiveButton));
		Taps.until("the friend deleted", page::isFinishing);

		FriendsActivity again = Robolectric.buildActivity(FriendsActivity.class).setup().get();
		ListView list2 = (ListView) again.findViewById(R.id.contact_listview);
		// The wait is on a remaining friend, not on the deleted one's absence, so the new list has
		// loaded before the absence is asserted. An empty list would otherwise pass.
		Taps.until("the friends left", () -> names(list2).contains("顾问张"));
		assertFalse(names(list2).toString(), names(list2).contains("置业顾问李"));
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int p = 0; p < FriendsActivity.friendsAdapter.getCount(); p++) {
			TextView name = (TextView) FriendsActivity.friendsAdapter.getView(p, null, list).findViewById(R.id.conversation_item_name);
			// Rows without a name view count as empty strings, which keeps list indexes equal to
			// adapter positions for the indexOf used above.
			names.add(name == null ? "" : name.getText().toString());
		}
		return names;
	}
}
