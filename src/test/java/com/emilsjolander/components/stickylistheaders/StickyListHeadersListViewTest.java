package com.emilsjolander.components.stickylistheaders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Items grouped by first letter: each group's first row carries the group's header, and the
 * header of the group at the top stays pinned there until the next group's row pushes it up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickyListHeadersListViewTest {
	static final String[] ITEMS = { "Aa", "Ab", "Ac", "Ba", "Bb", "Bc", "Bd" };
	static final int RED = Color.RED, BLUE = Color.BLUE;

	StickyListHeadersListView list;

	static final class Letters extends BaseAdapter implements StickyListHeadersAdapter {
		public int getCount() { return ITEMS.length; }
		public Object getItem(int position) { return ITEMS[position]; }
		public long getItemId(int position) { return position; }
		public long getHeaderId(int position) { return ITEMS[position].charAt(0); }

		public View getView(int position, View convertView, ViewGroup parent) {
			View item = convertView != null ? convertView : new View(parent.getContext());
			item.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 40));
			item.setBackgroundColor(Color.WHITE);
			return item;
		}

		public View getHeaderView(int position, View convertView, ViewGroup parent) {
			View header = convertView != null ? convertView : new View(parent.getContext());
			header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 20));
			header.setBackgroundColor(ITEMS[position].charAt(0) == 'A' ? RED : BLUE);
			return header;
		}
	}

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new StickyListHeadersListView(activity);
		list.setAdapter(new Letters());
		layOut();
	}

	@Test
	public void groupStartsCarryTheirHeader() {
		assertEquals(2, ((ViewGroup) list.getChildAt(0)).getChildCount());
		assertEquals(60, list.getChildAt(0).getHeight());
		assertEquals(1, ((ViewGroup) list.getChildAt(1)).getChildCount());
		assertEquals(40, list.getChildAt(1).getHeight());
	}

	@Test
	public void topHeaderIsPinnedThenPushedUp() {
		// "Ab" half scrolled away: the A header still covers the top.
		list.setSelectionFromTop(1, -10);
		layOut();
		assertEquals(RED, pixelAt(5));

		// "Ba" starts 10 px down: its header shows at 10..30 and the A header sits just above it.
		list.setSelectionFromTop(2, -30);
		layOut();
		assertEquals(RED, pixelAt(5));
		assertEquals(BLUE, pixelAt(15));
	}

	private void layOut() {
		list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 100, 100);
	}

	private int pixelAt(int y) {
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		list.draw(new Canvas(bitmap));
		return bitmap.getPixel(5, y);
	}
}
