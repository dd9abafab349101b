package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The dynamics tab's pull-to-refresh list, open at both ends. A pull from its end loads the
 * next page; once a page comes back empty only the pull from the start stays, so the end asks no more.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicTabPagingTest {

	/** Scrolls to the last row and drags a finger up the list from near its foot, then lifts it; the call runs out. */
	static void pullFromEnd(PullToRefreshListView list) throws InterruptedException {
		list.getRefreshableView().setSelection(list.getRefreshableView().getCount() - 1);
		SignedInStart.idle(100);
		// a last row taller than the list is scrolled to its end, as a user does before pulling
		for (int i = 0; i < 50 && list.getRefreshableView().canScrollList(1); i++) {
			list.getRefreshableView().scrollListBy(list.getHeight() / 2);
			SignedInStart.idle(20);
		}
		float h = list.getHeight();
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 0.9f * h, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, (0.9f - 0.085f * i) * h, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 0.05f * h, 0));
		Taps.idle();
		Taps.until("the pull's load", () -> !list.isRefreshing());
	}

	@Test
	public void pullingFromTheEndPagesUntilNothingIsLeft() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		String realtor = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		for (int i = 0; i < 22; i++) {
			Phones.call(realtor, "http://lbtest.example/API/V2/NewestDynamic/LoupanNewestDynamic?loupanId=11&Comment=flash" + i);
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Taps.tap(main.findViewById(R.id.btn_main_circle_tab));
		PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.pull_refresh_pic);
		ListView rows = list.getRefreshableView();
		// the rows below the pull header
		Taps.until("the first page", () -> rows.getAdapter() != null && rows.getCount() - rows.getHeaderViewsCount() == 20);
		assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());

		pullFromEnd(list);
		// each post once, newest first, posts of one second too; then the seeded flash
		assertEquals(23, rows.getCount() - rows.getHeaderViewsCount());
		for (int i = 0; i < 22; i++) {
			assertEquals("flash" + (21 - i), ((Dynamic) rows.getItemAtPosition(rows.getHeaderViewsCount() + i)).getComment());
		}
		pullFromEnd(list);
		assertEquals("已加载全部内容", ShadowToast.getTextOfLatestToast());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.getMode());

		pullFromEnd(list);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(23, rows.getCount() - rows.getHeaderViewsCount());
	}

	@Test
	public void pullingFromTheEndOfAnEmptyListLoadsTheFirstPageAgain() throws Exception {
		SignedInStart.start("13800000001", "123456", "杭州");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Taps.tap(main.findViewById(R.id.btn_main_circle_tab));
		PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.pull_refresh_pic);
		ListView rows = list.getRefreshableView();
		Taps.until("the empty first page", () -> rows.getAdapter() != null && !list.isRefreshing()
				&& rows.getCount() - rows.getHeaderViewsCount() == 0);
		pullFromEnd(list);
		assertEquals(0, rows.getCount() - rows.getHeaderViewsCount());
	}
}
