package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job B20: a favourite the user kept on another phone is downloaded into My favourites after login. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesAfterLoginTest {

	@Test
	public void aFavouriteKeptElsewhereIsListed() throws Exception {
		Backend.start();
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
				"http://api.example/API/V2/Collection/AddUserCollection?publishId=1002&Comment=the+old+lease&PublishDate=2014-03-20+10:00:00");
		Phones.login("13800000001", "123456");

		FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		ListView list = (ListView) favorites.findViewById(android.R.id.list);
		Taps.until("the favourite listed", () -> desc(list).endsWith(">the old lease"));
	}

	/** The text of the first favourite (row 0 is the search bar). */
	static String desc(ListView list) {
		return list.getAdapter() == null || list.getAdapter().getCount() < 2 ? "" : ((TextView) list.getAdapter()
				.getView(1, null, list).findViewById(R.id.fav_list_desc)).getText().toString();
	}
}
