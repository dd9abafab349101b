package com.selvono.android.social.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A text favourite's comment edited from its screen is what My favourites lists. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesEditTest {

	@Test
	public void anEditedCommentIsListed() throws Exception {
		editAndList("the floor plan", "the floor plan of unit 3", false);
	}

	/** Turning the phone while the favourite is shown or its comment edited recreates the screen, which stays open and still saves the comment. */
	@Test
	public void aCommentEditedAfterTurningThePhoneIsListed() throws Exception {
		editAndList("the lobby", "the lobby by night", true);
	}

	/** Keeps a favourite with the first comment, edits it to the second from its screen (each screen recreated when turned) and waits for it listed. */
	private static void editAndList(String comment, String edited, boolean turned) throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		SignedInStart.Result added = new SignedInStart.Result();
		ModelManager.getInstance().getCircleStore().addFavorite(null, added, "1002", comment, "2014-03-20 10:00:00");
		Taps.until("the favourite kept", () -> added.done);

		FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		ListView list = (ListView) favorites.findViewById(android.R.id.list);
		Taps.until("the favourite listed", () -> list.getChildCount() > 1);
		Taps.tap(list.getChildAt(1).findViewById(R.id.fav_list_content));
		ActivityController<FavoritesTextActivity> shown = Robolectric.buildActivity(FavoritesTextActivity.class, Phones.next(favorites)).setup();
		FavoritesTextActivity text = (turned ? shown.recreate() : shown).get();
		assertFalse("the turned favourite closed", text.isFinishing());
		Taps.tap(text.findViewById(R.id.itemAction));
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(2131231428));

		ActivityController<FavoritesEditActivity> editing = Robolectric.buildActivity(FavoritesEditActivity.class, Phones.next(text)).setup();
		FavoritesEditActivity editor = (turned ? editing.recreate() : editing).get();
		((EditText) editor.findViewById(R.id.editComment)).setText(edited);
		Taps.tap(editor.findViewById(R.id.itemAction));
		Taps.until("the comment saved", editor::isFinishing);

		ListView again = (ListView) Robolectric.buildActivity(FavoritesActivity.class).setup().get().findViewById(android.R.id.list);
		Taps.until("the edited favourite listed", () -> FavoritesAfterLoginTest.desc(again).endsWith(">" + edited));
	}
}
