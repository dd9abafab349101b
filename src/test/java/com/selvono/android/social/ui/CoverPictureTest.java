package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job B16: a wall background picked and saved becomes the user's cover, as others see it. */
@RunWith(RobolectricTestRunner.class)
public class CoverPictureTest {

	@Test
	public void aSavedBackgroundIsTheCover() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		// the cover menu's "wall backgrounds"
		BgImagesActivity backgrounds = Robolectric.buildActivity(BgImagesActivity.class).setup().get();
		ListView list = (ListView) backgrounds.findViewById(android.R.id.list);
		for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
			AreaE.idle(100);
		}
		AdapterView<?> grid = (AdapterView<?>) list.getAdapter().getView(0, null, list).findViewById(R.id.images);
		grid.performItemClick(null, 1, 1);

		AlbumBgImagesGalleryActivity gallery = Robolectric.buildActivity(AlbumBgImagesGalleryActivity.class,
				shadowOf(backgrounds).getNextStartedActivity()).setup().get();
		gallery.findViewById(R.id.save).performClick();
		for (int i = 0; i < 50 && !gallery.isFinishing(); i++) {
			AreaE.idle(100);
		}
		String seen = Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321"),
				"http://api.example/API/V2/User/UserDetailAndImage?userid=1001");
		assertTrue(seen, seen.contains("\"Cover\":\"http://images.example/bg/2.png\""));
	}
}
