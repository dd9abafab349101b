package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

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
		// the gold screen's "more prizes"
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityHouseMoney_2.class)
				.putExtra("user", ModelManager.getInstance().getAlbumStore().getCurrentUser());
		ActivityHouseMoney_2 gold = Robolectric.buildActivity(ActivityHouseMoney_2.class, intent).setup().get();
		Taps.tap(gold.findViewById(R.id.layout_more_prize));
		MoreGoodsActivity goods = Robolectric.buildActivity(MoreGoodsActivity.class, shadowOf(gold).getNextStartedActivity()).setup().get();
		Taps.until("the prizes", () -> !goods.prizes.isEmpty());
		assertEquals("电影票", goods.prizes.get(0).getName());
		Taps.tapRow(goods.goodsList, 0);

		Intent opened = shadowOf(goods).getNextStartedActivity();
		ActivityPrzeDetail detail = Robolectric.buildActivity(ActivityPrzeDetail.class, opened).setup().get();
		Taps.tap(detail.findViewById(R.id.btn_prize_exchange));
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.codeInput)).setText(ActivityPrzeDetail.joinCode(detail.code));
		android.app.Dialog codeDialog = ShadowDialog.getLatestDialog();
		// the code field under its title, no content or title word of the dialog's own
		SwitchCitySearchTest.showsNone(codeDialog.getWindow().getDecorView(), "内容", "提示");
		Taps.tap(codeDialog.findViewById(R.id.messageNegetiveButton));
		Taps.until("the exchange's answer", () -> ShadowDialog.getLatestDialog() != codeDialog);

		Intent mine = new Intent(RuntimeEnvironment.getApplication(), PrizeMineActivity.class).putExtra("money", "0");
		PrizeMineActivity prizes = Robolectric.buildActivity(PrizeMineActivity.class, mine).setup().get();
		Taps.until("my prizes", () -> prizes.prizes != null);
		assertEquals(1, prizes.prizes.size());
		assertEquals("电影票", prizes.prizes.get(0).getName());
	}
}
