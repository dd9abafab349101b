/*
 * Submits a comment on loupan 12 without touching the rating bar. The screen must answer with the
 * 请评分！ toast and stay open; its 返回 header button then finishes it.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A comment with no star chosen is refused and the screen stays open; the title bar's 返回 then closes it. */
@RunWith(RobolectricTestRunner.class)
public class HouseCommentUnratedTest {

	@Test
	public void aCommentWithoutStarsIsRefused() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailSubmitCommentActivity.class)
				.putExtra("loupanid", 12).putExtra("loupanName", "");
		HouseDetailSubmitCommentActivity screen = Robolectric.buildActivity(HouseDetailSubmitCommentActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.comment_input)).setText("没打分的评论");
		Taps.tap(screen.findViewById(R.id.header_button));
		// The refusal is read from the latest toast.
		Taps.until("the comment refused", () -> "请评分！".equals(ShadowToast.getTextOfLatestToast()));
		// The screen not finishing shows the comment was refused rather than sent.
		assertFalse(screen.isFinishing());

		TextView back = (TextView) screen.findViewById(R.id.headerLeftButton);
		assertEquals("返回", back.getText().toString());
		Taps.tap(back);
		// Finishing is checked right after the tap, with no wait.
		assertTrue(screen.isFinishing());
	}
}
