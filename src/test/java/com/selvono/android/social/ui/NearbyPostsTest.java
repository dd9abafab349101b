package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The posts made within reach of the user's fix are listed in the nearby feed, one is liked from its popup, and one is commented on from a tap on its comment. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPostsTest {

	@Test
	public void thePostsNearbyAreListed() throws Exception {
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		SignedInStart.start("13800000001", "123456", "北京");
		// nothing in the app opens it: its intent as the manifest declares it
		NearbyActivity nearby = Robolectric.buildActivity(NearbyActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NearbyActivity.class)).setup().get();
		ListView list = (ListView) nearby.findViewById(android.R.id.list);
		Taps.until("the posts nearby", () -> !shown(list).isEmpty());
		// the Pudong post is far beyond the 5 km the feed asks for
		assertEquals("周末去望京花园看了样板间，采光不错。|望京花园本周六开放新一批房源，欢迎咨询。|", shown(list));
		assertFalse("a message count with no new message", nearby.messageCountView.isShown());

		// the first post's like/comment popup: like
		Taps.tap(list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.dynamic_support));
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option1));
		Taps.until("the post liked", () -> nearby.dynamics.get(0).isIsSupport());

		// a tap on a comment under the post opens the comment bar, and the comment sent is stored under that post
		MyTrendsTest.reply(nearby, list, nearby.dynamics, "样板间几楼？");
	}

	private static String shown(ListView list) {
		String shown = "";
		ListAdapter rows = list.getAdapter();
		for (int p = list.getHeaderViewsCount(); rows != null && p < rows.getCount(); p++) {
			TextView content = (TextView) rows.getView(p, null, list).findViewById(R.id.dynamic_content);
			shown += content == null ? "" : content.getText() + "|";
		}
		return shown;
	}
}
