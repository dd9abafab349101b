package com.selvono.android.social.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PullToRefreshListViewTest {

	private PullToRefreshListView list;
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void showList() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new PullToRefreshListView(activity);
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			items.add("item " + i);
		}
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		activity.setContentView(list);
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** A finger drag on the list from y0 to y1, then lifted; the pull's scroll runs to its end. */
	private void drag(float y0, float y1) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
		float step = (y1 - y0) / 10;
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y0 + step * i, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y1, 0));
		for (int i = 0; i < 40; i++) {
			idle();
			Thread.sleep(10);
		}
	}

	private void listenForRefresh() {
		list.setOnRefreshListener(new ViewActionListener<ListView>() {
			@Override
			public void onAction() {
				calls.add("refresh");
			}
		});
	}

	@Test
	public void pullingDownRefreshesAndCompletionResets() throws Exception {
		listenForRefresh();
		drag(20, 600);
		assertEquals("[refresh]", calls.toString());
		assertTrue(list.isRefreshing());
		assertTrue(list.getScrollY() < 0);

		list.onRefreshComplete();
		for (int i = 0; i < 40; i++) {
			idle();
			Thread.sleep(10);
		}
		assertEquals(PullToRefreshBase.State.RESET, list.getState());
		assertEquals(0, list.getScrollY());
	}

	@Test
	public void disabledListNeitherPullsNorRefreshesOnRequest() throws Exception {
		listenForRefresh();
		list.setMode(PullToRefreshBase.Mode.DISABLED);
		drag(20, 600);
		list.setRefreshing();
		assertTrue(calls.isEmpty());
		assertFalse(list.isRefreshing());
	}

	@Test
	public void setRefreshingTellsTheListener() throws Exception {
		listenForRefresh();
		list.setRefreshing();
		for (int i = 0; i < 40 && calls.isEmpty(); i++) {
			idle();
			Thread.sleep(10);
		}
		assertEquals("[refresh]", calls.toString());
	}

	/** With both ends open, a pull from the end goes to onStop and one from the start to onStart. */
	@Test
	public void bothEndsTellWhichEndWasPulled() throws Exception {
		list.setMode(PullToRefreshBase.Mode.BOTH);
		list.setOnRefreshListener(new ViewLifecycle<ListView>() {
			@Override
			public void onStart() {
				calls.add("start");
			}

			@Override
			public void onStop() {
				calls.add("end");
			}
		});
		list.getRefreshableView().setSelection(59);
		idle();
		drag(450, 10);
		assertEquals("[end]", calls.toString());
	}

	@Test
	public void loadMoreFiresOnlyWhenTheListRestsAtItsEnd() {
		list.setOnLastItemVisibleListener(new RefreshCallback() {
			@Override
			public void onRefresh() {
				calls.add("more");
			}
		});
		ListView view = list.getRefreshableView();
		list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(calls.isEmpty());

		view.setSelection(59);
		idle();
		list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("[more]", calls.toString());
	}
}
