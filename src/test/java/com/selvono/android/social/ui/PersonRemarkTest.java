package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** Job B14: a remark name given on a friend's page is kept by the server for the friend list. */
@RunWith(RobolectricTestRunner.class)
public class PersonRemarkTest {

	@Test
	public void aRemarkNameIsStored() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		String mine = Phones.token(context, "13800000001", "123456");
		// 置业顾问李 asks to be a friend and is accepted
		Phones.call(Phones.token(context, "13800000002", "654321"), "http://api.example/API/V2/User/FriendApply?UserId=1001");
		Phones.call(mine, "http://api.example/API/V2/User/AddFriend?UserId=1002");
		Phones.login("13800000001", "123456");

		Activity friends = Robolectric.buildActivity(Activity.class).setup().get();
		NearBuyHousePersonInfoActivity.launchById(friends, 1002);
		NearBuyHousePersonInfoActivity page = Robolectric.buildActivity(NearBuyHousePersonInfoActivity.class,
				shadowOf(friends).getNextStartedActivity()).setup().get();
		AreaE.idle(1000);
		page.findViewById(R.id.btn_add_eng_remark).performClick();

		ModificationRemarksNameActivity remark = Robolectric.buildActivity(ModificationRemarksNameActivity.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		((EditText) remark.findViewById(R.id.ed_modification_rlname)).setText("Li from the sales office");
		remark.findViewById(R.id.layout_header_rightBtn).performClick();
		String listed = "";
		for (int i = 0; i < 50 && !listed.contains("Li from the sales office"); i++) {
			AreaE.idle(100);
			listed = Phones.call(mine, "http://api.example/API/V2/User/FriendList?pageIndex=1&pageSize=100");
		}
		assertTrue(listed, listed.contains("\"RemarksName\":\"Li from the sales office\""));
	}
}
