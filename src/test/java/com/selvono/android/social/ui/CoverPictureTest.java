/*
 * Checks that a wall background chosen in the backgrounds screen and saved from the gallery
 * becomes user 1001's cover as another account reads it. Each test signs in, waits for the
 * backgrounds list and taps a picture in the first row's grid. It then builds the gallery from the
 * started intent, taps save and waits for the gallery to finish. Last, it fetches the user detail
 * with a second account's token. The second test rebuilds the gallery before saving, as a rotation
 * would, and expects the picked picture to survive.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A wall background picked and saved becomes the user's cover, as others see it. */
@RunWith(RobolectricTestRunner.class)
public class CoverPictureTest {

	@Test
	public void aSavedBackgroundIsTheCover() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		// the cover menu's "wall backgrounds"
		BgImagesActivity backgrounds = Robolectric.buildActivity(BgImagesActivity.class).setup().get();
		ListView list = (ListView) backgrounds.findViewById(android.R.id.list);
		// At least one row must exist so that getChildAt(0) below has a view.
		Taps.until("the backgrounds", () -> list.getChildCount() > 0);
		// the first type's second background; the stand-in lists the types 1, 2, 1
		AdapterView<?> grid = (AdapterView<?>) list.getChildAt(0).findViewById(R.id.images);
		// Index 1 is the second picture in the first row's grid, and bg/2.png, checked at the end,
		// is the picture this tap picks.
		Taps.tapRow(grid, 1);
		// the background shows as a picture of 40 dp or more (each stood 8 px)
		assertTrue(Math.min(grid.getChildAt(1).getWidth(), grid.getChildAt(1).getHeight()) >= 40 * backgrounds.getResources().getDisplayMetrics().density);

		AlbumBgImagesGalleryActivity gallery = Robolectric.buildActivity(AlbumBgImagesGalleryActivity.class,
				Phones.next(backgrounds)).setup().get();
		Taps.tap(gallery.findViewById(R.id.save));
		// The gallery finishing is taken as the sign that the save went through.
		Taps.until("the cover saved", gallery::isFinishing);
		// The cover is read with a different account's token, so it is checked as others see it
		// and not from the saver's own session.
		String seen = Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321"),
				"http://api.example/API/V2/User/UserDetailAndImage?userid=1001");
		assertTrue(seen, seen.contains("\"Cover\":\"http://images.example/bg/2.png\""));
	}

	@Test
	public void aBackgroundIsSavedAfterThePhoneTurns() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		BgImagesActivity backgrounds = Robolectric.buildActivity(BgImagesActivity.class).setup().get();
		ListView list = (ListView) backgrounds.findViewById(android.R.id.list);
		Taps.until("the backgrounds", () -> list.getChildCount() > 0);
		// Position 0 picks the first picture, whose address bg/1.png the final assertion expects.
		Taps.tapRow((AdapterView<?>) list.getChildAt(0).findViewById(R.id.images), 0);

		ActivityController<AlbumBgImagesGalleryActivity> opened = Robolectric.buildActivity(AlbumBgImagesGalleryActivity.class,
				Phones.next(backgrounds)).setup();
		// the phone turned: the gallery is built again
		AlbumBgImagesGalleryActivity gallery = opened.recreate().get();
		// Save is tapped on the recreated instance, so the picked picture must come through
		// recreate for the bg/1.png check to pass.
		Taps.tap(gallery.findViewById(R.id.save));
		Taps.until("the cover saved", gallery::isFinishing);
		String seen = Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321"),
				"http://api.example/API/V2/User/UserDetailAndImage?userid=1001");
		assertTrue(seen, seen.contains("\"Cover\":\"http://images.example/bg/1.png\""));
	}
}
