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

/** Job C20: a comment sent on the live news screen is stored: the next visitor of the live page reads it first. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLiveCommentTest {

	@Test
	public void aSentCommentIsListedFirst() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		HouseNewsListActivity news = Robolectric.buildActivity(HouseNewsListActivity.class).setup().get();
		for (int i = 0; i < 100 && news.newsAdapter == null; i++) {
			AreaE.idle(50);
		}
		InformationEntity item = (InformationEntity) news.newsAdapter.getItem(0);
		ActivityScreenLive2.launch(news, "" + item.getId(), item);
		Intent live = shadowOf(news).getNextStartedActivity();

		ActivityScreenLive2 screen = open(live);
		((EditText) screen.findViewById(R.id.bottom_comment_input_edit)).setText("排队的人真多");
		screen.findViewById(R.id.bottom_comment_send_button).performClick();
		AreaE.idle(1500);

		ActivityScreenLive2 again = open(live);
		assertEquals("排队的人真多", again.commentList.get(0).getComment());
	}

	private static ActivityScreenLive2 open(Intent intent) throws InterruptedException {
		ActivityScreenLive2 screen = Robolectric.buildActivity(ActivityScreenLive2.class, intent).setup().get();
		for (int i = 0; i < 100 && screen.commentList == null; i++) {
			AreaE.idle(50);
		}
		return screen;
	}
}
