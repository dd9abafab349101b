package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.fragment.ContactActionSheet;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The owner deleting one photo of a post with two is asked about the whole post, and the whole post goes. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPostDeleteTest {

	@Test
	public void deletingAPhotoFromTheAlbumTakesTheWholePost() throws Exception {
		Backend.start();
		Phones.login("13800000002", "654321");
		// on another phone the user posted two photos of 望京花园
		String token = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		Phones.call(token, "http://lbtest.example/API/V2/Dynamic/LoupanDynamic?loupanid=11&cityId=1&DynamicType=1&Comment="
				+ URLEncoder.encode("两张实景图", "UTF-8") + "&Images=http://images.example/loupan/11.png,http://images.example/loupan/12.png");
		// my page's posts (below the row that offers to publish)
		UserTrendsActivity trends = UserTrendsTest.trendsOf(1002);
		Taps.until("my posts", () -> trends.trendsAdapter.getCount() > 2);
		View post = NewHouseListTest.shownRow(trends.listView, trends.listView.getHeaderViewsCount() + 1);
		assertEquals("两张实景图", ((TextView) post.findViewById(R.id.listitem_dynamicof2_comment)).getText().toString());

		Taps.tap(post.findViewById(R.id.listitem_dynamicof2_ll));
		AlbumTrendsGalleryActivity album = Robolectric.buildActivity(AlbumTrendsGalleryActivity.class, Phones.next(trends)).setup().get();
		Taps.tap(album.findViewById(R.id.top_bar_action_button));
		ContactActionSheet sheet = (ContactActionSheet) album.getSupportFragmentManager().findFragmentByTag("operate");
		Taps.tap(sheet.getDialog().findViewById(R.id.trends_more_delete));
		String asked = ChatInfoManageTest.texts(album.operateDialog.getWindow().getDecorView());
		assertTrue(asked, asked.contains("这张照片所在的整条动态会一起删除，确定删除吗？"));
		assertFalse(album.operateDialog.findViewById(R.id.messageContent).isShown()); // one message: no 确定删除这条动态吗？ beside it
		TextView delete = album.operateDialog.findViewById(R.id.messageNegetiveButton);
		assertEquals("删除", delete.getText().toString());
		Taps.tap(delete);
		Taps.until("the post gone", () -> !listed(token).contains("两张实景图"));
		assertTrue(listed(token).contains("望京花园本周六开放新一批房源"));
	}

	/** The loupan's posts, as the servers list them. */
	private static String listed(String token) {
		try {
			return Phones.call(token, "http://lbtest.example/API/V2/Dynamic/LoupanDynamicListByLoupanId?loupanId=11&cityId=1");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
