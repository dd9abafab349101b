/*
 * Drives an estate's newest-dynamics list through to one post's detail screen and likes and
 * comments on that post there. The list is built from an intent carrying the estate id and name,
 * its first row's text is tapped, and the intent that tap started builds the detail activity. On
 * the detail screen the test checks the first picture's laid-out size, likes the post and sends a
 * comment, waiting after each tap for the matching count to begin with 1. The backend, city and
 * login are set before any screen is built, and each screen is built only after the one before it
 * has started it.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A newest dynamic opened from its estate's list is liked and commented on; the comment reads as sent now. */
@RunWith(RobolectricTestRunner.class)
public class NewestDynamicLikeCommentTest {

	@Test
	public void aNewestDynamicIsLikedAndCommentedOn() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000001", "123456");
		// The extras select estate 11 by id and name; the keys are capitalised here, unlike the
		// lower-case loupanId used by other screens.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicNewestActivity.class)
				.putExtra("LoupanId", 11).putExtra("LoupanName", "望京花园");
		DynamicNewestActivity list = Robolectric.buildActivity(DynamicNewestActivity.class, intent).setup().get();
		// The row tap below needs loaded items; tapping earlier would find no row to tap.
		Taps.until("list.dynamicList != null && !list.dynamicList.isEmpty()", () -> list.dynamicList != null && !list.dynamicList.isEmpty());
		// The ListView sits inside the pull-to-refresh wrapper and is reached through
		// getRefreshableView; tapping the row's content text opens the detail.
		Taps.tap(MyTrendsTest.row((ListView) list.listView.getRefreshableView()).findViewById(R.id.txtContent));

		// The detail is built from the very intent the tap started, so it gets exactly the extras
		// the list put on it.
		DynamicNewestDetailActivity detail = Robolectric.buildActivity(DynamicNewestDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		TextView likes = (TextView) detail.findViewById(R.id.support_column_text);
		TextView comments = (TextView) detail.findViewById(R.id.comment_column_text);
		Taps.until("detail.commentAdapter != null", () -> detail.commentAdapter != null);
		// the post's picture stands 40 dp or more (it stood 8 px)
		GridView pictures = (GridView) detail.findViewById(R.id.dynamic_images);
		Taps.until("the picture laid out", () -> pictures.getChildCount() > 0 && pictures.getChildAt(0).getHeight() > 0);
		// The smaller side must reach 40 dp in pixels, so both width and height count: at density
		// 1.0 that is 40 px, at 2.0 it is 80 px.
		assertTrue(Math.min(pictures.getChildAt(0).getWidth(), pictures.getChildAt(0).getHeight()) >= 40 * detail.getResources().getDisplayMetrics().density);
		Taps.tap(detail.findViewById(R.id.detail_support_button));
		// The check is on the text's first character, so "1" passes, and so would any count
		// beginning with 1.
		Taps.until("likes.getText().toString().startsWith('1')", () -> likes.getText().toString().startsWith("1"));

		Taps.tap(detail.findViewById(R.id.detail_comment_button));
		((EditText) detail.findViewById(R.id.inputEdit)).setText("加推的是几居室？");
		Taps.tap(detail.findViewById(R.id.sendButton));
		Taps.until("comments.getText().toString().startsWith('1')", () -> comments.getText().toString().startsWith("1"));
		// The comment is read back from the static dynamicNewest that the detail screen holds, and
		// index 0 must be the one just sent.
		assertEquals("加推的是几居室？", DynamicNewestDetailActivity.dynamicNewest.getNewestDynamicComments().get(0).getComment());
		// the comment just sent reads as sent now (the row's time)
		ListView rows = (ListView) detail.pullListView.getRefreshableView();
		// Data rows start after the header views, so with one header the first comment row is at
		// position 1.
		String when = ((TextView) NewHouseListTest.shownRow(rows, rows.getHeaderViewsCount()).findViewById(R.id.txtCommentDate)).getText().toString();
		// Only "N秒前", such as "3秒前", or "刚刚" passes; the text itself is the failure message.
		assertTrue(when, when.matches("\\d+秒前|刚刚"));
	}
}
