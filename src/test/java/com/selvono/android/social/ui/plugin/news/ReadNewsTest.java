package com.selvono.android.social.ui.plugin.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.provider.ObjectFileStore;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A pushed article opened by its id shows the page News/Detail gives for it, its body loaded, its keyword as a tag that searches for it, keeps a 踩, and takes a comment. */
@RunWith(RobolectricTestRunner.class)
public class ReadNewsTest {

	@Test
	public void aPushedArticleIsShownAndTakesAComment() throws Exception {
		Backend.start();
		inBeijing();
		Phones.login("13800000003", "333333");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Information2Activity.startFromPush(host, 1);
		Information2Activity screen = Robolectric.buildActivity(Information2Activity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		// the article's page (title, body, the comment already there) is attached to its list
		Taps.until("the article shown", () -> screen.infoListView.getAdapter() != null && screen.newsTitleTextView.isShown());
		assertEquals("北京新盘本周开盘", screen.newsTitleTextView.getText().toString());
		// its keyword shows as a tag, which searches the news for it
		TextView tag = (TextView) screen.keywordLayout.getChildAt(0);
		assertEquals("开盘", tag.getText().toString());
		Taps.tap(tag);
		assertEquals("开盘", shadowOf(screen).getNextStartedActivity().getStringExtra("keyword"));
		// its body: the page the web view loads is the article's
		String body = shadowOf(screen.webView).getLastLoadedUrl();
		assertTrue(body, Phones.call("", body).contains("朝阳区两个新盘本周末开盘。"));
		// a 踩 is kept as a 踩: opened again, the article counts it apart from the 顶s and refuses a 顶
		Taps.tap(screen.opposeButton);
		Taps.until("the 踩 stored", () -> detail().contains("\"OppositionNum\":1"));
		Information2Activity.startFromPush(host, 1);
		Information2Activity again = Robolectric.buildActivity(Information2Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		Taps.until("the article again", () -> again.newsTitleTextView.isShown());
		assertEquals("0 1", again.supportCountView.getText() + " " + again.opposeCountView.getText());
		Taps.tap(again.supportButton);
		assertEquals("您已经踩过", ShadowToast.getTextOfLatestToast());

		Taps.tap(screen.findViewById(R.id.inputToggleButton));
		screen.commentEditText.setText("开盘价多少？");
		Taps.tap(screen.sendButton);
		Taps.until("the comment listed", () -> screen.newsComments.size() == 2);
		assertEquals("开盘价多少？", screen.newsComments.get(0).getComment());
		// a comment's 更多 opens its actions (赞, 分享, 举报)
		ListView list = screen.infoListView;
		int first = list.getHeaderViewsCount();
		Taps.until("the comment's row", () -> {
			if (list.getLastVisiblePosition() < first) {
				list.setSelection(first); // again while the list still changes (a late load lays it out from the top)
			}
			return list.getChildCount() > 0 && list.getLastVisiblePosition() >= first;
		});
		TextView more = (TextView) list.getChildAt(first - list.getFirstVisiblePosition()).findViewById(R.id.tvCommentSource);
		assertEquals("更多", more.getText().toString());
		Taps.tap(more);
		PopupWindow actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(actions.isShowing() && actions.getContentView().findViewById(R.id.btnpopupwindowbutton4) != null);
	}

	private static String detail() {
		try {
			return Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000003", "333333"), "http://api.example/API/V2/News/Detail?id=1");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * The city the user picked at the start (the key DataProvider.setCurrentCity writes), in the
	 * context the stores were built with (ModelManager builds them once per process).
	 */
	public static void inBeijing() throws Exception {
		City city = new City();
		city.setId(1);
		city.setName("北京");
		new ObjectFileStore(ModelManager.getInstance().getAppContext()).writeObject("city", city);
	}
}
