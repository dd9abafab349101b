/*
 * Checks that an album created by the other side of a chat cannot be deleted by this user. The
 * second account creates the album and reads its id from the server. The test then logs in as the
 * first account, opens the album's detail, taps delete, and waits for the refusal toast. The
 * server's list is read again afterwards to show the album is still there.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.selvono.android.social.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Only the album's creator may delete it; the other side of the chat is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChatAlbumDeleteRefusedTest {

	@Test
	public void anotherUsersAlbumIsNotDeleted() throws Exception {
		Backend.start();
		String his = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		// The second account creates the album in its chat with 1001, so the album belongs to him,
		// not to the user logged in next.
		Phones.call(his, "http://api-test.example/API/v4/ChatAlbum/AddAlbum?AlbumName=Show+flat&IsGroup=false&RelateId=1001&ImageList=http://images.example/a.png");
		Phones.login("13800000001", "123456");
		String albums = Phones.call(his, "http://api-test.example/API/v4/ChatAlbum/GetAlbumList?IsGroup=false&RelateId=1001");
		// The album id is the "Id" of the first entry of the reply's "response" array; this is the
		// only album in that chat.
		int id = new JSONObject(albums).getJSONArray("response").getJSONObject(0).getInt("Id");

		// The detail is opened from the logged-in user's side, where the chat's RelateId is 1002.
		Intent open = new Intent().putExtra("AlbumId", id).putExtra("AlbumName", "Show flat")
				.putExtra("RelateId", 1002).putExtra("IsGroup", false);
		AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class, open).setup().get();
		Taps.until("the album", () -> detail.album != null);
		Taps.tap(detail.findViewById(R.id.btn_photos_del));
		// The toast text must match exactly, so the test waits until the latest toast is this
		// refusal rather than any toast.
		Taps.until("the refusal", () -> "您没有权限删除删除！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(detail.isFinishing());
		// The earlier list is the failure message; the new call must still contain the album name,
		// so the server kept the album.
		assertTrue(albums, Phones.call(his, "http://api-test.example/API/v4/ChatAlbum/GetAlbumList?IsGroup=false&RelateId=1001").contains("Show flat"));
	}
}
