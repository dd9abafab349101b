/*
 * Makes users 1001 and 1002 friends by direct server calls: 1002 applies with its own token and
 * 1001 accepts with its own. It then logs 1001 into the app and opens 1002's person page from a
 * bare activity. The remark button starts the remark screen, where a name is typed and saved. The
 * test then polls the friend list over HTTP until its JSON carries that RemarksName.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A remark name given on a friend's page is kept by the server for the friend list. */
@RunWith(RobolectricTestRunner.class)
public class PersonRemarkTest {

	@Test
	public void aRemarkNameIsStored() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		// The token for 13800000001 comes from a separate login that stores nothing, and it is
		// kept for the acceptance and for every friend-list read.
		String mine = Phones.token(context, "13800000001", "123456");
		// 置业顾问李 asks to be a friend and is accepted
		Phones.call(Phones.token(context, "13800000002", "654321"), "http://api.example/API/V2/User/FriendApply?UserId=1001");
		Phones.call(mine, "http://api.example/API/V2/User/AddFriend?UserId=1002");
		// The app's own login comes after the server calls, so the page is opened as user 1001.
		Phones.login("13800000001", "123456");

		Activity friends = Robolectric.buildActivity(Activity.class).setup().get();
		// launchById starts the page from the bare activity, and Phones.next takes the intent it
		// started.
		NearBuyHousePersonInfoActivity.launchById(friends, 1002);
		NearBuyHousePersonInfoActivity page = Robolectric.buildActivity(NearBuyHousePersonInfoActivity.class,
				Phones.next(friends)).setup().get();
		Taps.until("the person's details", () -> page.userDetail != null);
		Taps.tap(page.findViewById(R.id.btn_add_eng_remark));

		ModificationRemarksNameActivity remark = Robolectric.buildActivity(ModificationRemarksNameActivity.class,
				Phones.next(page)).setup().get();
		((EditText) remark.findViewById(R.id.ed_modification_rlname)).setText("Li from the sales office");
		Taps.tap(remark.findViewById(R.id.layout_header_rightBtn));
		// The match is on the raw JSON text, so the key and value must appear exactly as
		// "RemarksName":"Li from the sales office".
		Taps.until("the remark kept", () -> friendList(mine).contains("\"RemarksName\":\"Li from the sales office\""));
	}

	/**
	 * Asks for one page of up to 100 friends. Any failure of the call becomes an AssertionError,
	 * so the method declares no checked exception.
	 */
	private static String friendList(String token) {
		try {
			return Phones.call(token, "http://api.example/API/V2/User/FriendList?pageIndex=1&pageSize=100");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
