package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job A14: the daily sign-in on the gold screen counts the day, adds its points, and is then closed for the day. */
@RunWith(RobolectricTestRunner.class)
public class DailySignInTest {

	@Test
	public void signingInCountsTheDayAndAddsPoints() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityHouseMoney_2.class)
				.putExtra("user", ModelManager.getInstance().getAlbumStore().getCurrentUser());
		ActivityHouseMoney_2 gold = Robolectric.buildActivity(ActivityHouseMoney_2.class, intent).setup().get();
		Taps.until("the points detail", () -> gold.jiFenDetail != null);
		int before = gold.jiFenDetail.getScore();
		TextView signIn = (TextView) gold.findViewById(R.id.text_juhui_exchange);
		assertEquals("每日签到", signIn.getText().toString());

		Taps.tap(signIn);
		Taps.until("the day is signed", () -> "已签到".equals(signIn.getText().toString()) && gold.jiFenDetail.getScore() > before);
		assertEquals("您已经连续签到1天", gold.detailText.getText().toString());
		assertEquals("已签到", signIn.getText().toString());
		assertEquals(true, gold.jiFenDetail.getScore() > before);
	}
}
