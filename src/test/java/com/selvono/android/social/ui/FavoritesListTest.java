package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A favourite collected from a chat is shown in My favourites, and its row's 删除 deletes it. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesListTest {

	@Test
	public void aStoredFavouriteIsListed() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		// the chat's long-press "collect" (FavDialogClickListener) adds it through the favourites store
		final boolean[] added = new boolean[1];
		ModelManager.getInstance().getCircleStore().addFavorite(null, new Callback<Void>() {
			public void onSucceed(Void v) {
				added[0] = true;
			}

			public void onFail(String message) {
			}
		}, "1002", "the floor plan of unit 3", "2014-03-20 10:00:00");
		Taps.until("the favourite kept", () -> added[0]);

		FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		Taps.until("the favourite listed", () -> FavoritesAfterLoginTest.desc(list).endsWith(">the floor plan of unit 3"));
		SwitchCitySearchTest.showsNone(activity.getWindow().getDecorView(), "暂无内容");
		int shown = list.getAdapter().getCount();
		Taps.tap(MyTrendsTest.row(list).findViewById(R.id.fav_delete)); // the row swiped open, 删除
		Taps.until("the favourite deleted", () -> list.getAdapter().getCount() == shown - 1);
	}
}
