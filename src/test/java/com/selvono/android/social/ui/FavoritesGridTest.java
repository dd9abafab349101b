/*
 * Two Robolectric tests of the favourites' picture views. The first seeds one text favourite and
 * one image favourite through the collection API and opens My favourites. It switches to the grid
 * fragment through row 0's icon and counts the visible cells in the grid's first data row. The
 * second launches the picture gallery directly at index 1 of two pictures, then recreates it as a
 * rotation would.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Favorites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** My favourites' picture grid shows the image favourites only. */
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
		// At least three rows: the search bar at row 0 plus the two seeded favourites.
		Taps.until("the favourites", () -> list.getAdapter().getCount() >= 3);
		// Row 0 is the search bar; its icon is the switch to the picture grid that the next wait
		// expects to see shown.
		Taps.tap(list.getChildAt(0).findViewById(R.id.imgIcon));
		Taps.until("the grid", () -> favorites.favoritesGridFragment != null && favorites.favoritesGridFragment.getView() != null
				&& favorites.favoritesGridFragment.getView().isShown());
		ListView grid = (ListView) favorites.favoritesGridFragment.getView().findViewById(android.R.id.list);
		Taps.until("the grid's rows", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > grid.getHeaderViewsCount());
		SwitchCitySearchTest.showsNone(favorites.getWindow().getDecorView(), "暂无内容");
		// This is the first row past the headers, and each child is one cell. Of the two
		// favourites only the image one should leave a cell visible, so exactly one is counted.
		ViewGroup row = (ViewGroup) grid.getAdapter().getView(grid.getHeaderViewsCount(), null, grid);
		int shown = 0;
		for (int j = 0; j < row.getChildCount(); j++) {
			shown += row.getChildAt(j).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		assertEquals(1, shown);
	}

	@Test
	public void aPictureOpenedStaysShownWhenThePhoneTurns() throws Exception {
		Backend.start();
		List<Favorites> pictures = new ArrayList<Favorites>();
		for (String url : new String[] { "http://images.example/bg/1.png", "http://images.example/bg/2.png" }) {
			Favorites picture = new Favorites();
			picture.setImageUrl(url);
			pictures.add(picture);
		}
		// the grid's second picture, tapped
		Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
		// Index 1 is the second of two pictures, so the title should read 2/2. The check comes
		// after recreate, so the shown index must survive the activity being rebuilt, not just be
		// right on the first create.
		AlbumFavoritesGalleryActivity.launch(grid, pictures, 1);
		ActivityController<AlbumFavoritesGalleryActivity> opened = Robolectric.buildActivity(AlbumFavoritesGalleryActivity.class,
				Phones.next(grid)).setup();
		// the phone turned: the picture screen is built again
		AlbumFavoritesGalleryActivity gallery = opened.recreate().get();
		assertEquals("2/2", ((TextView) gallery.findViewById(R.id.text_title)).getText().toString());
	}
}
