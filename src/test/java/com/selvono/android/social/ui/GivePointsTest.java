/*
 * Signs a user in and makes another account that user's friend, then drives the give-points
 * screen: the receiver is picked in the contact selector, whose result is handed back by hand, an
 * amount and a message are typed, and the gift is sent. The friend's points detail, read with the
 * friend's own token, must then show a score of 50.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Points given to a friend picked from the contacts reach the friend's balance. */
@RunWith(RobolectricTestRunner.class)
public class GivePointsTest {

	@Test
	public void pointsGivenReachTheFriend() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Context context = RuntimeEnvironment.getApplication();
		// The friend's token is kept so the balance at the end is read as the friend.
		String friend = Phones.token(context, "13800000003", "333333");
		Phones.call(friend, "http://api.example/API/V2/User/FriendApply?UserId=1001");
		// The friend's apply is sent before it is accepted from the signed-in account, so the two
		// are friends before the picker loads.
		Phones.call(Phones.token(context, "13800000001", "123456"), "http://api.example/API/V2/User/AddFriend?UserId=1003");

		ActivityMoneyTo give = Robolectric.buildActivity(ActivityMoneyTo.class).setup().get();
		Taps.tap(give.findViewById(R.id.text_select_receivers));
		Intent pick = shadowOf(give).getNextStartedActivityForResult().intent;
		SelectContactForAtActivity picker = Robolectric.buildActivity(SelectContactForAtActivity.class, pick).setup().get();
		Taps.until("the contacts", () -> picker.contactAdapter.getCount() > 0);
		ListView contacts = (ListView) picker.findViewById(R.id.contact_list);
		// Taps the first row after the provider's header rows, which is the first friend listed.
		Taps.tapRow(contacts, picker.contactProvider.getHeaderCount());
		Taps.tap(picker.findViewById(R.id.confirm_btn));
		// The picker's result is not passed back to the give screen on its own, so it is handed
		// over with the picker's result intent.
		shadowOf(give).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

		Taps.tap(give.findViewById(R.id.text_honey_counts)); // 写留言 opens the input bar
		assertTrue(give.findViewById(R.id.inputEdit).isShown());
		Taps.tap(give.findViewById(R.id.inputButton));
		((EditText) give.findViewById(R.id.edit_honey_counts)).setText("50");
		EditText message = give.findViewById(R.id.text_message); // the message the gift carries, typed in
		assertTrue(message.isShown());
		message.setText("新年快乐");
		// Kept so the wait below ends only when a newer dialog, the answer to the send, appears.
		android.app.Dialog shown = ShadowDialog.getLatestDialog();
		Taps.tap(give.findViewById(R.id.button_send));
		Taps.until("the gift's answer", () -> ShadowDialog.getLatestDialog() != shown);
		assertEquals("赠送成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_text)).getText().toString());
		String seen = Phones.call(friend, "http://api.example/API/V2/JiFen/UserJiFenDetail");
		assertTrue(seen, seen.contains("\"Score\":50"));
	}
}
