package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job B20: My favourites' picture grid shows the image favourites only. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesGridTest {

	@Test
	public void theGridShowsOnlyPictures() throws Exception {
		Backend.start();
		String mine = Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456");
		Phones.call(mine, "http://api.example/API/V2/Collection/AddUserCollection?publishId=1002&Comment=the+lease&PublishDate=2014-03-20+10:00:00");
		Phones.call(mine, "http://api.example/API/V2/Collection/AddUserCollection?publishId=1002&imageUrl=http://images.example/bg/2.png&PublishDate=2014-03-20+10:01:00");
		Phones.login("13800000001", "123456");

		FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		ListView list = (ListView) favorites.findViewById(android.R.id.list);
		for (int i = 0; i < 50 && list.getAdapter().getCount() < 3; i++) {
			AreaE.idle(100);
		}
		list.getAdapter().getView(0, null, list).findViewById(R.id.imgIcon).performClick();
		AreaE.idle(500);
		ListView grid = (ListView) favorites.favoritesGridFragment.getView().findViewById(android.R.id.list);
		ViewGroup row = (ViewGroup) grid.getAdapter().getView(grid.getHeaderViewsCount(), null, grid);
		int shown = 0;
		for (int j = 0; j < row.getChildCount(); j++) {
			shown += row.getChildAt(j).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		assertEquals(1, shown);
	}
}
