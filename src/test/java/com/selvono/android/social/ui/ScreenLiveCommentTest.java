package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.InformationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C20: a comment sent on the live news screen is stored: the next visitor of the live page reads it first and can like the news. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLiveCommentTest {

	@Test
	public void aSentCommentIsListedFirst() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		HouseNewsListActivity news = Robolectric.buildActivity(HouseNewsListActivity.class).setup().get();
		Taps.until("the news list", () -> news.newsAdapter != null);
		InformationEntity item = (InformationEntity) news.newsAdapter.getItem(0);
		ActivityScreenLive2.launch(news, "" + item.getId(), item);
		Intent live = shadowOf(news).getNextStartedActivity();

		ActivityScreenLive2 screen = open(live);
		Taps.tap(screen.findViewById(R.id.bottom_send_button));
		((EditText) screen.findViewById(R.id.bottom_comment_input_edit)).setText("排队的人真多");
		Taps.tap(screen.findViewById(R.id.bottom_comment_send_button));
		Taps.until("the comment sent", () -> !screen.submitting);

		ActivityScreenLive2 again = open(live);
		assertEquals("排队的人真多", again.commentList.get(0).getComment());

		// the bar's like icon likes the news on the servers
		Taps.tap(again.findViewById(R.id.bar_support_icon));
		Taps.until("the like stored", () -> detail(item.getId()).contains("\"IsSupport\":true"));
	}

	private static String detail(int newsId) {
		try {
			return Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
					"http://api.example/API/V2/News/Detail?id=" + newsId);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static ActivityScreenLive2 open(Intent intent) throws InterruptedException {
		ActivityScreenLive2 screen = Robolectric.buildActivity(ActivityScreenLive2.class, intent).setup().get();
		Taps.until("the comments", () -> screen.commentList != null);
		return screen;
	}
}
