/*
 * Renames a chat album and checks the new name in two places. The album is created on the server
 * before login. The test opens it from the chat's album list, renames it on the name screen, and
 * hands that screen's result back to the detail by hand. The detail's title must change, and a
 * newly built album list must show the new name from the server.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An album renamed from its detail screen shows the new name in the chat's album list. */
@RunWith(RobolectricTestRunner.class)
public class ChatAlbumRenameTest {

	@Test
	public void aRenamedAlbumIsListed() throws Exception {
		Backend.start();
		// The album is created on the server with the same account that then logs in, so this user
		// created it and is allowed to rename it.
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
				"http://api-test.example/API/v4/ChatAlbum/AddAlbum?AlbumName=Spring+trip&IsGroup=false&RelateId=1002&ImageList=http://images.example/a.png");
		Phones.login("13800000001", "123456");
		Intent open = new Intent().putExtra("RelateId", 1002).putExtra("IsGroup", false).putExtra("Operator", 1001);
		AlbumShowActivity show = Robolectric.buildActivity(AlbumShowActivity.class, open).setup().get();
		// listView is static and now refers to the screen just built.
		ListView albums = AlbumShowActivity.listView.getRefreshableView();
		// A child past the headers means the album's row has been laid out, so it can be tapped.
		Taps.until("the album listed", () -> albums.getChildCount() > albums.getHeaderViewsCount());
		Taps.tap(albums.getChildAt(albums.getHeaderViewsCount()).findViewById(2131232852));

		AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class, Phones.next(show)).setup().get();
		Taps.until("the album", () -> detail.album != null);
		Taps.tap(detail.findViewById(R.id.text_title));
		// Tapping the title starts the rename screen; its intent is also used below as the request
		// when the result is passed back.
		Intent rename = Phones.next(detail);
		AlbumNameChangeActivity name = Robolectric.buildActivity(AlbumNameChangeActivity.class, rename).setup().get();
		((EditText) name.findViewById(R.id.nickname_input)).setText("Summer trip");
		Taps.tap(name.findViewById(R.id.title_right_btn));
		Taps.until("the album renamed", name::isFinishing);
		// The name screen's result code and intent are handed to the detail by hand, because
		// separately built activities are not linked; this is what updates the title.
		shadowOf(detail).receiveResult(rename, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
		assertEquals("Summer trip", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());

		// A new album screen reloads from the server, so the name below is the saved one, not just
		// the detail's text.
		Robolectric.buildActivity(AlbumShowActivity.class, open).setup();
		ListView again = AlbumShowActivity.listView.getRefreshableView();
		TextView title = (TextView) NewHouseListTest.shownRow(again, again.getHeaderViewsCount()).findViewById(2131232853);
		assertEquals("Summer trip", title.getText().toString());
	}
}
