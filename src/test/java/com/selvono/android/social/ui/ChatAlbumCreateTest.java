/*
 * Creates a chat album from the album screen. A hand-built picker result brings one selected photo
 * to the screen, which then starts the create screen. After a title is entered and confirmed, a
 * newly built album screen must list the album under that title. AlbumShowActivity.listView is
 * static, so it is read only after the second screen is built, and then it holds that screen's
 * list.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.ImageEntity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A chat album created from picked photos is listed in the chat's albums. */
@RunWith(RobolectricTestRunner.class)
public class ChatAlbumCreateTest {

	@Test
	public void aCreatedAlbumIsListed() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		// A real 40x30 PNG is written with ImageIO on the test's JVM so that the picked path
		// points at an image file that exists.
		File photo = File.createTempFile("photo", ".png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
		// the chat menu's "album" with 楼友小王 (1001) chatting to 1002
		Intent open = new Intent().putExtra("RelateId", 1002).putExtra("IsGroup", false).putExtra("Operator", 1001);
		AlbumShowActivity show = Robolectric.buildActivity(AlbumShowActivity.class, open).setup().get();
		Taps.tap(show.findViewById(R.id.txtNavOperate));
		// The first tap starts the photo picker; its intent is kept so the picker's result can be
		// matched to it below.
		Intent picker = Phones.next(show);
		ImageEntity image = new ImageEntity();
		image.setPath("file://" + photo.getAbsolutePath());
		image.setSelected(true);
		ArrayList<ImageEntity> picked = new ArrayList<ImageEntity>();
		picked.add(image);
		shadowOf(show).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("datas", picked));

		// Receiving the picked photos makes the album screen start the create screen, and that
		// started intent is used to build it.
		AlbumCreateActivity create = Robolectric.buildActivity(AlbumCreateActivity.class, Phones.next(show)).setup().get();
		((EditText) create.findViewById(R.id.edit_title)).setText("Spring trip");
		Taps.tap(create.findViewById(R.id.btn_confirm));
		Taps.until("the album created", create::isFinishing);

		// Building a new album screen reloads the list from the server; the static listView now
		// refers to this newer screen's list.
		Robolectric.buildActivity(AlbumShowActivity.class, open).setup();
		ListView albums = AlbumShowActivity.listView.getRefreshableView();
		// The first row after the headers is the new album, since it is the only one this chat
		// has.
		TextView title = (TextView) NewHouseListTest.shownRow(albums, albums.getHeaderViewsCount()).findViewById(2131232853);
		assertEquals("Spring trip", title.getText().toString());
	}
}
