package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A favourite the user kept on another phone is downloaded into My favourites after login. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesAfterLoginTest {

	@Test
	public void aFavouriteKeptElsewhereIsListed() throws Exception {
		Backend.start();
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
				"http://api.example/API/V2/Collection/AddUserCollection?publishId=1002&Comment=the+old+lease&PublishDate=2014-03-20+10:00:00");
		// one more, last updated long ago, so it lists after the first
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
				"http://api.example/API/V2/Collection/AddUserCollection?publishId=1002&Comment=the+floor+plan&UpdateDate=2014-03-21+10:00:00");
		Phones.login("13800000001", "123456");

		FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		ListView list = (ListView) favorites.findViewById(android.R.id.list);
		Taps.until("the favourite listed", () -> desc(list).endsWith(">the old lease"));

		// a search lists its match alone, and a drag on it brings no page of the whole list
		((EditText) list.findViewById(R.id.txtName)).setText("floor");
		Taps.until("the match alone", () -> list.getAdapter().getCount() == 2 && desc(list).endsWith(">the floor plan"));
		long t = SystemClock.uptimeMillis();
		float h = list.getHeight();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 0.5f * h, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, (0.5f - 0.04f * i) * h, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 0.1f * h, 0));
		SignedInStart.idle(1000);
		assertEquals(2, list.getAdapter().getCount());
	}

	/** The text of the first favourite (row 0 is the search bar). */
	static String desc(ListView list) {
		return list.getAdapter() == null || list.getAdapter().getCount() < 2 ? "" : ((TextView) list.getAdapter()
				.getView(1, null, list).findViewById(R.id.fav_list_desc)).getText().toString();
	}
}
