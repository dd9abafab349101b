package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The contacts screen lists the user's friends from User/FriendList. */
@RunWith(RobolectricTestRunner.class)
public class FriendsListTest {

	@Test
	public void aFriendMadeOnTheServerIsListed() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		// 顾问张 and 置业顾问李 ask, 楼友小王 accepts (each on a phone of their own)
		Phones.call(Phones.token(context, "13800000003", "333333"), "http://api.example/API/V2/User/FriendApply?UserId=1001");
		Phones.call(Phones.token(context, "13800000001", "123456"), "http://api.example/API/V2/User/AddFriend?UserId=1003");
		Phones.call(Phones.token(context, "13800000002", "654321"), "http://api.example/API/V2/User/FriendApply?UserId=1001");
		Phones.call(Phones.token(context, "13800000001", "123456"), "http://api.example/API/V2/User/AddFriend?UserId=1002");
		Phones.login("13800000001", "123456");

		FriendsActivity activity = Robolectric.buildActivity(FriendsActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.contact_listview);
		Taps.until("the new friends listed", () -> names(list).contains("顾问张") && names(list).contains("置业顾问李"));
		// 新的朋友, 群聊, 公众号 and the two friends: no time, signature or name word of the layout's own
		Taps.idle();
		SwitchCitySearchTest.showsNone(list, "时间", "个性签名", "昵称");
		// while a name is searched, the search row holds no friend either
		activity.searchEditText.setText("顾问");
		ContactsMatchTest.headerRowOpensNothing(activity, list);
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int p = 0; p < FriendsActivity.friendsAdapter.getCount(); p++) {
			names.add(((TextView) FriendsActivity.friendsAdapter.getView(p, null, list)
					.findViewById(R.id.conversation_item_name)).getText().toString());
		}
		return names;
	}
}
