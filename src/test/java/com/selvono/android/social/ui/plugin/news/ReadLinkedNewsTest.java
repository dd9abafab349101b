/*
 * Signs in for Shanghai, opens the main screen, finds the linked article in the news list by
 * title, and opens the screen its tap starts. It then checks that the comment bar, box and send
 * button lie fully inside the window, sends a comment, and polls the server until the comment is
 * stored and the empty view is gone.
 */
package com.selvono.android.social.ui.plugin.news;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.SignedInStart;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.Taps;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A linked article on the news tab opens on its web page (InformationActivity), and 写评论, the box and 发表 send a comment the servers then hold. */
@RunWith(RobolectricTestRunner.class)
public class ReadLinkedNewsTest {

	@Test
	public void aLinkedArticleOnTheNewsTabTakesAComment() throws Exception {
		SignedInStart.start("13800000003", "333333", "上海");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView rows = (ListView) ((PullToRefreshListView) main.findViewById(R.id.information_list)).getRefreshableView();
		// rowOf gives -1 until the adapter holds the title, so this waits for the list to load.
		Taps.until("the linked article listed", () -> rowOf(rows, "徐汇区学区房政策解读") >= 0);
		// The index comes from the adapter's items, so any header rows are already counted in it.
		Taps.tapRow(rows, rowOf(rows, "徐汇区学区房政策解读"));
		InformationActivity screen = Robolectric.buildActivity(InformationActivity.class, Phones.next(main)).setup().get();
		Taps.until("the article loaded", () -> screen.information != null);
		Taps.until("no comments said", () -> screen.emptyView.getVisibility() == View.VISIBLE);

		// the bar below the article, then the box and 发表 it opens, stand wholly in the window unscrolled
		inSight(screen.sendButton);
		Taps.tap(screen.sendButton);
		inSight(screen.commentInput);
		inSight(screen.submitButton);
		Taps.tap(screen.commentInput);
		screen.commentInput.setText("学区怎么划？");
		Taps.tap(screen.submitButton);
		// This reads the server's comment list for news id 6 over HTTP, so it passes only once the
		// comment has reached the store.
		Taps.until("the comment stored", () -> comments(6).contains("学区怎么划？"));
		Taps.until("the sent comment listed in place of 暂无评论", () -> screen.emptyView.getVisibility() == View.GONE);
	}

	private static void inSight(View view) {
		Rect shown = new Rect();
		// getGlobalVisibleRect is false when nothing shows; a visible rect the view's full size
		// means it is not clipped, and a bottom within the root view means it is not below the
		// window.
		assertTrue(view + " is out of sight", view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
				&& shown.height() == view.getHeight() && shown.bottom <= view.getRootView().getHeight());
	}

	private static int rowOf(ListView rows, String title) {
		// A list with no adapter yet ends the loop at once and yields -1.
		for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
			Object item = rows.getAdapter().getItem(i);
			if (item instanceof InformationEntity && title.equals(((InformationEntity) item).getTitle())) {
				return i;
			}
		}
		return -1;
	}

	private static String comments(int newsId) {
		try {
			return Phones.call("", "http://api.example/API/V2/News/CommentList?NewsId=" + newsId + "&pageIndex=1&pageSize=20");
		} catch (Exception e) {
			// Wrapping the checked exception lets callers skip a throws clause, and a failed call
			// still fails the test.
			throw new AssertionError(e);
		}
	}
}
