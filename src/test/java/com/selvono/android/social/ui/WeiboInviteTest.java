package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Weibo friends who follow back are listed; the picked one is @-mentioned in the invite. */
@RunWith(RobolectricTestRunner.class)
public class WeiboInviteTest {

	@Test
	public void mutualWeiboFriendsAreListedAndInvited() throws Exception {
		Backend.start();
		// the Weibo account the user signs in with on this phone
		System.setProperty("sharesdk.account.SinaWeibo", "id=5001;name=楼友小王的微博;token=weibo-token-5001");
		Phones.login("13800000001", "123456");

		AddFriendForSina sina = Robolectric.buildActivity(AddFriendForSina.class).setup().get();
		Taps.until("the Weibo friends", () -> sina.adapter.getCount() > 0);
		ListView list = (ListView) sina.findViewById(R.id.contactlistview);
		List<String> names = new ArrayList<String>();
		for (int p = 0; p < sina.adapter.getCount(); p++) {
			names.add(((TextView) sina.adapter.getView(p, null, list).findViewById(R.id.contact_item_nickname)).getText().toString());
		}
		assertEquals("[看房的小李, 住在东城]", names.toString());
		// the section title shows once, over the first row shown, and on no other row
		Taps.idle();
		List<String> titles = new ArrayList<String>();
		for (int c = 0; c < list.getChildCount(); c++) {
			TextView title = (TextView) list.getChildAt(c).findViewById(R.id.item_text);
			titles.add(title.isShown() ? title.getText().toString() : "");
		}
		assertEquals("[新浪微博好友, ]", titles.toString());
		// loaded: the reload button stays hidden with its panel
		assertFalse(sina.findViewById(R.id.btn_confirm).isShown());
		Taps.tapRow(list, 1);
		assertTrue(sina.selectedUsers.containsKey("5003"));

		Taps.tap(sina.findViewById(R.id.right_btn));
		Intent invite = Phones.next(sina);
		assertEquals(SendInvite.class.getName(), invite.getComponent().getClassName());
		SendInvite send = Robolectric.buildActivity(SendInvite.class, invite).setup().get();
		// only the button below sends; the title bar's right slot has no tap and no word
		assertEquals("", ((TextView) send.findViewById(R.id.titlebar_right_text)).getText().toString());
		assertEquals("发送", ((TextView) send.findViewById(R.id.btnSend)).getText().toString());
		Taps.tap(send.findViewById(R.id.btnSend));
		assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
		assertTrue(send.isFinishing());
	}
}
