package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job B20: a text favourite's comment edited from its screen is what My favourites lists. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesEditTest {

	@Test
	public void anEditedCommentIsListed() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		AreaE.Result added = new AreaE.Result();
		ModelManager.getInstance().getCircleStore().addFavorite(null, added, "1002", "the floor plan", "2014-03-20 10:00:00");
		AreaE.until(added);

		FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		ListView list = (ListView) favorites.findViewById(android.R.id.list);
		View row = null;
		for (int i = 0; i < 50 && row == null; i++) {
			AreaE.idle(100);
			row = list.getAdapter().getCount() < 2 ? null : list.getAdapter().getView(1, null, list).findViewById(R.id.fav_list_content);
		}
		row.performClick();
		FavoritesTextActivity text = Robolectric.buildActivity(FavoritesTextActivity.class,
				shadowOf(favorites).getNextStartedActivity()).setup().get();
		text.findViewById(R.id.itemAction).performClick();
		AreaE.idle(100);
		View edit = ShadowDialog.getLatestDialog().findViewById(2131231428);
		edit.performClick();

		FavoritesEditActivity editor = Robolectric.buildActivity(FavoritesEditActivity.class,
				shadowOf(text).getNextStartedActivity()).setup().get();
		((EditText) editor.findViewById(R.id.editComment)).setText("the floor plan of unit 3");
		editor.findViewById(R.id.itemAction).performClick();
		for (int i = 0; i < 50 && !editor.isFinishing(); i++) {
			AreaE.idle(100);
		}

		favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		list = (ListView) favorites.findViewById(android.R.id.list);
		String shown = "";
		for (int i = 0; i < 50 && !shown.contains("unit 3"); i++) {
			AreaE.idle(100);
			shown = list.getAdapter().getCount() < 2 ? "" : ((TextView) list.getAdapter().getView(1, null, list)
					.findViewById(R.id.fav_list_desc)).getText().toString();
		}
		assertTrue(shown, shown.endsWith(">the floor plan of unit 3"));
	}
}
