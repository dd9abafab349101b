/*
 * Opens the album-create screen with one picked photo, as the chat's album screen would, types a
 * name made only of spaces, and confirms. The hint must ask for an album name, and the screen must
 * stay open, because an album with a blank name is not created.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An album with a blank name is not created; the name field asks for one. */
@RunWith(RobolectricTestRunner.class)
public class ChatAlbumNameTest {

	@Test
	public void aBlankNameIsRefused() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		// The picked path is not read in this test; the refusal has to come before any upload.
		ImageEntity image = new ImageEntity();
		image.setPath("file:///sdcard/DCIM/1.jpg");
		image.setSelected(true);
		ArrayList<ImageEntity> picked = new ArrayList<ImageEntity>();
		picked.add(image);
		// as the chat's album screen opens it after the photos are picked
		Intent create = new Intent().putExtra("album_state", "create").putExtra("datas", picked)
				.putExtra("RelateId", 1002).putExtra("IsGroup", false).putExtra("Operator", 1001);
		// The intent carries "album_state" set to "create" and the chat's ids, the same extras the
		// album screen passes after the photos are picked.
		AlbumCreateActivity screen = Robolectric.buildActivity(AlbumCreateActivity.class, create).setup().get();
		EditText name = (EditText) screen.findViewById(R.id.edit_title);
		// Only spaces are typed, so a check that only tested for an empty string would let this
		// name through.
		name.setText("   ");
		Taps.tap(screen.findViewById(R.id.btn_confirm));
		assertEquals("请输入相册名", name.getHint().toString());
		// The screen staying open is the sign that nothing was created, since it closes after a
		// successful create.
		assertFalse(screen.isFinishing());
	}
}
