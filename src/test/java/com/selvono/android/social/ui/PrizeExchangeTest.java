package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job A15: a prize of the exchange centre, bought with points and the shown code, is among my prizes. */
@RunWith(RobolectricTestRunner.class)
public class PrizeExchangeTest {

	@Test
	public void anExchangedPrizeIsAmongMyPrizes() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		Intent more = new Intent(RuntimeEnvironment.getApplication(), MoreGoodsActivity.class).putExtra("goldmin", "300");
		MoreGoodsActivity goods = Robolectric.buildActivity(MoreGoodsActivity.class, more).setup().get();
		NewHouseListTest.await(() -> !goods.prizes.isEmpty());
		assertEquals("电影票", goods.prizes.get(0).getName());
		goods.goodsList.performItemClick(null, 0, 0);

		Intent opened = shadowOf(goods).getNextStartedActivity();
		ActivityPrzeDetail detail = Robolectric.buildActivity(ActivityPrzeDetail.class, opened).setup().get();
		detail.findViewById(R.id.btn_prize_exchange).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.codeInput)).setText(ActivityPrzeDetail.joinCode(detail.code));
		android.app.Dialog codeDialog = ShadowDialog.getLatestDialog();
		codeDialog.findViewById(R.id.messageNegetiveButton).performClick();
		NewHouseListTest.await(() -> ShadowDialog.getLatestDialog() != codeDialog);

		Intent mine = new Intent(RuntimeEnvironment.getApplication(), PrizeMineActivity.class).putExtra("money", "0");
		PrizeMineActivity prizes = Robolectric.buildActivity(PrizeMineActivity.class, mine).setup().get();
		NewHouseListTest.await(() -> prizes.prizes != null);
		assertEquals(1, prizes.prizes.size());
		assertEquals("电影票", prizes.prizes.get(0).getName());
	}
}
