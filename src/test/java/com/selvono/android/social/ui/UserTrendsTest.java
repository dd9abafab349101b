package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A person's posts, opened from his page, list that person's posts only; a post's album takes a comment. */
@RunWith(RobolectricTestRunner.class)
public class UserTrendsTest {

	@Test
	public void aPersonsPostsAreListed() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		UserTrendsActivity trends = trendsOf(1002);
		Taps.until("the posts", () -> trends.trendsAdapter.getCount() > 0 && trends.userDetail != null);
		// the hint to post a first photo is the owner's alone
		assertFalse(trends.photoHintView.isShown());
		List<String> shown = new ArrayList<String>();
		for (int p = 0; p < trends.trendsAdapter.getCount(); p++) {
			shown.add(((TextView) trends.trendsAdapter.getView(p, null, trends.listView)
					.findViewById(R.id.listitem_dynamicof2_comment)).getText().toString());
		}
		assertEquals("[望京花园本周六开放新一批房源，欢迎咨询。]", shown.toString());
		// the post's pictures stand 40 dp or more (they stood 8 px)
		ImageView picture = (ImageView) MyTrendsTest.row(trends.listView).findViewById(R.id.listitem_dynamicof2_image);
		Taps.until("the pictures laid out", () -> picture.getDrawable() instanceof BitmapDrawable && picture.getHeight() == picture.getDrawable().getIntrinsicHeight());
		assertTrue(picture.getHeight() >= 40 * trends.getResources().getDisplayMetrics().density);

		// the post's picture opens the album, whose 评论 opens the comment form
		Taps.tap(MyTrendsTest.row(trends.listView).findViewById(R.id.listitem_dynamicof2_ll));
		AlbumTrendsGalleryActivity album = Robolectric.buildActivity(AlbumTrendsGalleryActivity.class, Phones.next(trends)).setup().get();
		Taps.tap(album.findViewById(R.id.album_trends_bottom_comment_layout));
		assertEquals(SimplePublishCommentActivity.class.getName(), Phones.next(album).getComponent().getClassName());
	}

	/** The posts of a person, opened from his page's posts row. */
	static UserTrendsActivity trendsOf(int userId) {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		NearBuyHousePersonInfoActivity.launchById(from, userId);
		NearBuyHousePersonInfoActivity page = Robolectric.buildActivity(NearBuyHousePersonInfoActivity.class,
				Phones.next(from)).setup().get();
		Taps.until("the person's details", () -> page.userDetail != null);
		Taps.tap(page.findViewById(R.id.lay_trends));
		return Robolectric.buildActivity(UserTrendsActivity.class, Phones.next(page)).setup().get();
	}
}
