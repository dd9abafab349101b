package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.CaptchaView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Prizes of the exchange centre, bought with points and the shown code (from a row's 兑换 and from the detail), are among my prizes (loaded again by 重试 after an offline load). */
@RunWith(RobolectricTestRunner.class)
public class PrizeExchangeTest {

	@Test
	public void anExchangedPrizeIsAmongMyPrizes() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// the gold screen's "more prizes"
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityHouseMoney_2.class)
				.putExtra("user", ModelManager.getInstance().getAlbumStore().getCurrentUser());
		ActivityHouseMoney_2 gold = Robolectric.buildActivity(ActivityHouseMoney_2.class, intent).setup().get();
		Taps.until("my points", () -> gold.jiFenDetail != null);
		String points = gold.jiFenDetail.getScore() + "积分";
		assertEquals(points, gold.scoreText.getText().toString());
		Taps.tap(gold.findViewById(R.id.layout_more_prize));
		MoreGoodsActivity goods = Robolectric.buildActivity(MoreGoodsActivity.class, shadowOf(gold).getNextStartedActivity()).setup().get();
		Taps.until("the prizes", () -> !goods.prizes.isEmpty());
		assertEquals("电影票", goods.prizes.get(0).getName());
		// a row's 兑换 asks for the shown code in a dialog of its own, which reads the typed code, refuses a wrong one
		// and with the shown one exchanges that row's prize
		Taps.until("the prizes' rows", () -> goods.goodsList.getChildCount() > 0);
		String rowPrize = goods.prizes.get(1).getName();
		goods.goodsList.setSelection(1); // scrolled to the second prize
		Taps.idle();
		Taps.tap(goods.goodsList.getChildAt(1 - goods.goodsList.getFirstVisiblePosition()).findViewById(R.id.exchange_button));
		android.app.Dialog rowCode = ShadowDialog.getLatestDialog();
		((EditText) rowCode.findViewById(R.id.code_input)).setText("x");
		Taps.tap(rowCode.findViewById(R.id.messageNegetiveButton));
		assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());
		Field shown = CaptchaView.class.getDeclaredField("code");
		shown.setAccessible(true);
		CaptchaView captcha = (CaptchaView) ((ViewGroup) rowCode.findViewById(R.id.captcha_layout)).getChildAt(0);
		((EditText) rowCode.findViewById(R.id.code_input)).setText(String.join("", (String[]) shown.get(captcha)));
		Taps.tap(rowCode.findViewById(R.id.messageNegetiveButton)); // 确定
		Taps.until("the row's exchange answered", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
		Taps.tapRow(goods.goodsList, 0);

		Intent opened = shadowOf(goods).getNextStartedActivity();
		ActivityPrzeDetail detail = Robolectric.buildActivity(ActivityPrzeDetail.class, opened).setup().get();
		assertEquals(points + "可用", ((TextView) detail.findViewById(R.id.detail_gold_my)).getText().toString());
		Taps.tap(detail.findViewById(R.id.btn_prize_exchange));
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.codeInput)).setText(ActivityPrzeDetail.joinCode(detail.code));
		android.app.Dialog codeDialog = ShadowDialog.getLatestDialog();
		// the code field under its title, no content or title word of the dialog's own
		SwitchCitySearchTest.showsNone(codeDialog.getWindow().getDecorView(), "内容", "提示");
		Taps.tap(codeDialog.findViewById(R.id.messageNegetiveButton));
		Taps.until("the exchange's answer", () -> ShadowDialog.getLatestDialog() != codeDialog);

		// my prizes, opened with the phone offline: the load fails, and 重试 on the 网络不可用 row loads them once it is back
		Intent mine = new Intent(RuntimeEnvironment.getApplication(), PrizeMineActivity.class).putExtra("money", "0");
		PrizeMineActivity prizes = openedOffline(() -> Robolectric.buildActivity(PrizeMineActivity.class, mine).setup().get(),
				screen -> screen.findViewById(R.id.ll_retry).isShown());
		TextView retry = (TextView) prizes.findViewById(R.id.ll_retry);
		assertNull(prizes.prizes);
		assertEquals("重试", retry.getText().toString());
		Taps.tap(retry);
		Taps.until("my prizes", () -> prizes.prizes != null);
		assertEquals(2, prizes.prizes.size());
		assertEquals(new HashSet<>(Arrays.asList("电影票", rowPrize)),
				new HashSet<>(Arrays.asList(prizes.prizes.get(0).getName(), prizes.prizes.get(1).getName())));
	}

	/**
	 * Opens a screen with the phone offline (no network, and the servers' port one nothing listens on), waits
	 * until its load has failed, then brings the network back.
	 */
	static <T> T openedOffline(Supplier<T> open, Predicate<T> failed) throws IOException {
		ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
		NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		String proxyPort = System.getProperty("http.proxyPort");
		network.setActiveNetworkInfo(null);
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		}
		try {
			T screen = open.get();
			Taps.until("the failed load", () -> failed.test(screen));
			return screen;
		} finally {
			System.setProperty("http.proxyPort", proxyPort);
			network.setActiveNetworkInfo(online);
		}
	}
}
