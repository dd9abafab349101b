/*
 * Walks the invite-points task in two ways. The first test follows the task to the mine-info
 * screen to read my code, then makes a friend's code (fetched straight from the API) earn that
 * friend 20 points. The second test lets one user verify another's code through the API before the
 * UI starts, then expects the task row to read done. Both reach the row through inviteTask, which
 * needs a logged-in user in ModelManager.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.JiFenRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The invite task shows my invite code; a friend's code entered earns the friend the invite points. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {

	@Test
	public void myCodeIsSharedAndAFriendsCodeRewardsTheFriend() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		View invite = inviteTask();
		Taps.tap(invite);
		// The task row's tap starts from the prize-center screen, so the started intent is taken
		// from the application's shadow.
		ActivityMineInfo info = Robolectric.buildActivity(ActivityMineInfo.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		Taps.tap(info.findViewById(R.id.button_action_2));
		Taps.until("my invite code", () -> info.ruleDescription != null);
		assertEquals("YQ00001001", info.ruleDescription);

		String friend = Phones.token(RuntimeEnvironment.getApplication(), "13800000003", "333333");
		// The regex keeps only the "response" string. If the body does not match, replaceAll
		// leaves the whole body in place and the verify step gets that instead.
		String code = Phones.call(friend, "http://api.example/API/V2/JiFen/UserInviteCode").replaceAll(".*\"response\":\"(\\w+)\".*", "$1");
		VerifyInviteCodeActivity verify = Robolectric.buildActivity(VerifyInviteCodeActivity.class).setup().get();
		((EditText) verify.findViewById(R.id.invite_code_input)).setText(code);
		// The current dialog is captured before the tap, so the wait below ends only when a new
		// dialog replaces it.
		android.app.Dialog shown = ShadowDialog.getLatestDialog();
		Taps.tap(verify.findViewById(R.id.next));
		Taps.until("the code's answer", () -> ShadowDialog.getLatestDialog() != shown);
		String seen = Phones.call(friend, "http://api.example/API/V2/JiFen/UserJiFenDetail");
		// Only the friend, the code's owner, is checked for the 20 points.
		assertTrue(seen, seen.contains("\"Score\":20"));
	}

	@Test
	public void theInviteTaskShowsDoneOnceAFriendUsedMyCode() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String mine = Phones.token(context, "13800000004", "444444");
		String code = Phones.call(mine, "http://api.example/API/V2/JiFen/UserInviteCode").replaceAll(".*\"response\":\"(\\w+)\".*", "$1");
		// User 5 uses user 4's code directly on the server, so user 4's task is done before any
		// screen is opened.
		Phones.call(Phones.token(context, "13800000005", "555555"), "http://api.example/API/V2/JiFen/VerifyInviteCode?inviteCode=" + code);
		SignedInStart.start("13800000004", "444444", "北京");
		View invite = inviteTask();
		assertEquals("已完成", ((TextView) invite.findViewById(R.id.jfen_status)).getText().toString());
	}

	/** 我的金币 › 任务中心's 邀请好友送积分 row, for the user logged in. */
	private static View inviteTask() {
		// The gold screen reads its user from the "user" extra, taken from the album store's
		// current user that the sign-in filled.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityHouseMoney_2.class)
				.putExtra("user", ModelManager.getInstance().getAlbumStore().getCurrentUser());
		ActivityHouseMoney_2 gold = Robolectric.buildActivity(ActivityHouseMoney_2.class, intent).setup().get();
		Taps.until("the points detail", () -> gold.jiFenDetail != null);
		Taps.tap(gold.findViewById(R.id.text_prize_center));
		ActivityPrizeCenter_2 tasks = Robolectric.buildActivity(ActivityPrizeCenter_2.class, shadowOf(gold).getNextStartedActivity()).setup().get();
		ViewGroup rules = (ViewGroup) tasks.findViewById(R.id.jifen_rule);
		View invite = null;
		// Every child of the rule list must carry a JiFenRule tag, or the cast fails. The loop
		// keeps the last matching row and returns null when none matches, which callers would then
		// fail on.
		for (int i = 0; i < rules.getChildCount(); i++) {
			if ("邀请好友送积分".equals(((JiFenRule) rules.getChildAt(i).getTag()).getName())) {
				invite = rules.getChildAt(i);
			}
		}
		return invite;
	}
}
