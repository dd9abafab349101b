package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

/** Job B20: a favourite collected from a chat is shown in My favourites. */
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
		for (int i = 0; i < 200 && !added[0]; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}

		FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		String shown = "";
		for (int i = 0; i < 200 && !shown.contains("the floor plan of unit 3"); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
			shown = "";
			for (int p = 0; p < list.getAdapter().getCount(); p++) {
				View row = list.getAdapter().getView(p, null, list);
				TextView desc = (TextView) row.findViewById(R.id.fav_list_desc);
				shown += desc == null ? "" : desc.getText() + "|";
			}
		}
		assertTrue(shown, shown.contains("the floor plan of unit 3"));
	}
}
