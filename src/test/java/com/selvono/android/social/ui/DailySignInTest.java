/*
 * Opens the gold screen for the current user, records the score, and checks that the 每日签到 rule in
 * 任务中心 reads one sign-in left. Tapping sign-in must turn the label to 已签到, raise the score and
 * show a one-day streak, after which the same rule reads none left. signInRule runs before and
 * after the tap. Each time it builds the task center and the rule's detail screen from the intents
 * the taps started.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.JiFenRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The daily sign-in on the gold screen counts the day, adds its points, and is then closed for the day; 任务中心's 每日签到 reads one left today before, none after. */
@RunWith(RobolectricTestRunner.class)
public class DailySignInTest {

	@Test
	public void signingInCountsTheDayAndAddsPoints() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityHouseMoney_2.class)
				.putExtra("user", ModelManager.getInstance().getAlbumStore().getCurrentUser());
		ActivityHouseMoney_2 gold = Robolectric.buildActivity(ActivityHouseMoney_2.class, intent).setup().get();
		Taps.until("the points detail", () -> gold.jiFenDetail != null);
		// The score is kept so the sign-in's points can be checked as a rise without fixing the
		// amount.
		int before = gold.jiFenDetail.getScore();
		ActivityMineInfo rule = signInRule(gold);
		assertEquals("今日还剩1次", ((TextView) rule.findViewById(R.id.text_remain)).getText().toString());
		assertEquals("0/1", ((TextView) rule.findViewById(R.id.text_times)).getText().toString());
		TextView signIn = (TextView) gold.findViewById(R.id.text_juhui_exchange);
		assertEquals("每日签到", signIn.getText().toString());

		Taps.tap(signIn);
		// The wait covers both the label and the score, so the checks that follow see both
		// updates.
		Taps.until("the day is signed", () -> "已签到".equals(signIn.getText().toString()) && gold.jiFenDetail.getScore() > before);
		assertEquals("您已经连续签到1天", gold.detailText.getText().toString());
		assertEquals("已签到", signIn.getText().toString());
		assertEquals(true, gold.jiFenDetail.getScore() > before);
		ActivityMineInfo signed = signInRule(gold);
		assertEquals("今日还剩0次", ((TextView) signed.findViewById(R.id.text_remain)).getText().toString());
		assertEquals("1/1", ((TextView) signed.findViewById(R.id.text_times)).getText().toString());
	}

	/** Opens 任务中心 from the gold screen and its 每日签到 row's 积分详情. */
	private static ActivityMineInfo signInRule(ActivityHouseMoney_2 gold) {
		// Each call builds a fresh task center, so the rule shows the count as it stands at that
		// moment.
		Taps.tap(gold.findViewById(R.id.text_prize_center));
		ActivityPrizeCenter_2 tasks = Robolectric.buildActivity(ActivityPrizeCenter_2.class, shadowOf(gold).getNextStartedActivity()).setup().get();
		ViewGroup rules = (ViewGroup) tasks.findViewById(R.id.jifen_rule);
		// Rows are matched by the JiFenRule in each view's tag, not by text, so every child needs
		// such a tag or getName fails.
		for (int i = 0; i < rules.getChildCount(); i++) {
			if ("每日签到".equals(((JiFenRule) rules.getChildAt(i).getTag()).getName())) {
				Taps.tap(rules.getChildAt(i));
			}
		}
		// If no row is named 每日签到, nothing is tapped and no detail intent is queued.
		return Robolectric.buildActivity(ActivityMineInfo.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
	}
}
