package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** One's own invite code, shown by 我的邀请码 and typed in, is refused by the server and earns nothing. */
@RunWith(RobolectricTestRunner.class)
public class InviteOwnCodeTest {

	@Test
	public void ownCodeIsRefused() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		ShadowChoreographer.setPaused(true); // frames come with the clock: the title's pre-draw listener lays it out every frame
		InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
		Taps.tap(invite.findViewById(R.id.bottom_layout));
		Taps.until("my code", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("生成邀请码成功，您的邀请码为:YQ00001001", ShadowToast.getTextOfLatestToast());
		((EditText) invite.findViewById(R.id.invite_code_input)).setText("YQ00001001");
		Taps.tap(invite.findViewById(R.id.invite_submit));
		Taps.until("the answer", () -> ShadowToast.shownToastCount() == 2);
		assertEquals("提交失败，请输入正确的邀请码", ShadowToast.getTextOfLatestToast());
		String points = Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
				"http://api.example/API/V2/JiFen/UserJiFenDetail");
		assertTrue(points, !points.contains("受邀"));
	}
}
