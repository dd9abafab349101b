/*
 * Follows loupan 12 from the newer detail screen, then opens the older detail for the same loupan
 * and its followers screen, and checks that exactly one follower, with the expected nickname, is
 * listed.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user who follows a loupan is listed among the loupan's followers. */
@RunWith(RobolectricTestRunner.class)
public class HouseFollowersTest {

	@Test
	public void aFollowerIsListedOnTheLoupan() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetail3Activity.class)
				.putExtra("LoupanId", 12).putExtra("title", "");
		HouseDetail3Activity follow = Robolectric.buildActivity(HouseDetail3Activity.class, intent).setup().get();
		Taps.until("the screen", () -> follow.houseDetail != null);
		// The tap on iv_texttitle is what sets the follow flag, as the wait on isIsAttention below
		// shows.
		Taps.tap(follow.findViewById(R.id.iv_texttitle));
		Taps.until("the screen", () -> follow.houseDetail.isIsAttention());

		// The older detail is built only after the follow is confirmed, so what it loads comes
		// after the follow.
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 12)).setup().get();
		Taps.until("the screen", () -> detail.houseDetail != null);
		Taps.tap(detail.findViewById(R.id.attention_people));
		// Built from the intent that the attention_people tap started.
		HouseDetailAttentionPeopleActivity followers = Robolectric.buildActivity(HouseDetailAttentionPeopleActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		Taps.until("the screen", () -> !followers.users.isEmpty());
		assertEquals(1, followers.users.size());
		assertEquals("楼友小王", followers.users.get(0).getNickName());
	}
}
