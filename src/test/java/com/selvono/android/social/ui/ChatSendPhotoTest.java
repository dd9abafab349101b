/*
 * Holds two chat photo tests. The first opens a chat with a second account that listens on the
 * hub, and checks that the "+" panel's buttons stay hidden until a menu cell opens them fully on
 * screen. It then feeds the album picker a PNG path and waits for the friend to hear a message
 * whose Content URL serves an image of the same size. After that it checks the menu's flow once
 * the picker has run: another cell starts the album view, one tap shows the menu again, and back
 * shows the text box. The second test opens a gallery at a chat's second photo and checks that its
 * counter survives a recreate.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.GridView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.ChatLinkTest;
import com.selvono.android.social.model.provider.signala.SignalRConnection;
import com.selvono.android.social.ui.entity.ChatEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/** A photo picked from the album in the chat's "+" panel is uploaded, and the friend gets its address. */
@RunWith(RobolectricTestRunner.class)
public class ChatSendPhotoTest {

	@Test
	public void aPickedPhotoIsUploadedAndReachesTheFriend() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		// A one-slot array lets the hub callback hand the heard message back to the test thread.
		JSONObject[] heard = new JSONObject[1];
		SignalRConnection friend = ChatSendTextTest.friendPhone(context, "13800000002", "654321", heard);
		Phones.login("13800000001", "123456");
		ChatLinkTest.awaitAppLink(); // a chat is sent once the app's chat link is up
		File photo = new File(context.getCacheDir(), "balcony.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A 40x30 PNG gives the exact size that the served image is checked against later.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		Intent intent = new Intent(context, ChatCommunicationActivity.class).putExtra("userId", "1002")
				.putExtra("nickName", "Li").putExtra("groupChatId", 0);
		ChatCommunicationActivity activity = Robolectric.buildActivity(ChatCommunicationActivity.class, intent).setup().get();
		int[] panel = { R.id.btn_chat_album, R.id.btn_chat_cancel, R.id.btn_chat_photo };
		for (int button : panel) {
			assertFalse(activity.findViewById(button).isShown()); // 相册, 取消, 拍照 wait in the closed "+" panel
		}
		Taps.tap(activity.findViewById(R.id.fasong_biaoqing));
		Taps.tapRow((GridView) activity.findViewById(R.id.face_icon_grid), 1);
		for (int button : new int[] { R.id.btn_chat_album, R.id.btn_chat_cancel, R.id.btn_chat_photo, R.id.et_sendmessage,
				R.id.fasong_biaoqing, R.id.vioce_or_voice, R.id.btn_send }) { // 图片 opens the panel in sight, under the box and 发送
			Rect shown = new Rect();
			// Each button must be shown, and its visible rectangle must equal its full width and
			// height, so that none is clipped by the window.
			assertTrue("the panel opened out of sight", activity.findViewById(button).isShown()
					&& activity.findViewById(button).getGlobalVisibleRect(shown));
			assertEquals("the panel opened partly out of sight", activity.findViewById(button).getHeight(), shown.height());
			assertEquals("the panel opened partly out of sight", activity.findViewById(button).getWidth(), shown.width());
		}
		Taps.tap(activity.findViewById(R.id.btn_chat_album));
		Intent picker = Phones.next(activity);
		assertEquals(AlbumLocalActivity.class.getName(), picker.getComponent().getClassName());
		ArrayList<String> picked = new ArrayList<String>();
		picked.add("file://" + photo.getAbsolutePath());
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imagesPath", picked));

		// Uploading and relaying complete asynchronously, so the wait ends only when the hub
		// callback fills the slot.
		Taps.until("the friend to hear the photo", () -> heard[0] != null);
		// The friend's transport is stopped before the asserts, so a failing assert does not leave
		// it running.
		friend.getTransport().stop();
		// ContentType 1 is the value these tests use for photo messages, as the gallery test below
		// also sets for its entries.
		assertEquals(1, heard[0].getInt("ContentType"));
		try (InputStream in = new URL(heard[0].getString("Content")).openStream()) {
			// The desktop ImageIO decoder reads the served bytes, independent of Android's Bitmap
			// under Robolectric.
			java.awt.image.BufferedImage served = javax.imageio.ImageIO.read(in); // the upload is re-encoded: same picture size
			assertEquals(40, served.getWidth());
			assertEquals(30, served.getHeight());
		}
		// after 图片, and after the menu's 相册, one tap on 表情 opens the menu; back from it leaves the box shown
		Taps.tap(activity.findViewById(R.id.fasong_biaoqing));
		// Cell 4 of the menu grid is expected to start AlbumShowActivity.
		Taps.tapRow((GridView) activity.findViewById(R.id.face_icon_grid), 4);
		assertEquals(AlbumShowActivity.class.getName(), Phones.next(activity).getComponent().getClassName());
		Taps.tap(activity.findViewById(R.id.fasong_biaoqing));
		assertTrue("one tap on 表情 opened no menu", activity.findViewById(R.id.face_icon_grid).isShown());
		activity.onBackPressed();
		assertTrue("back left no box to type in", activity.findViewById(R.id.et_sendmessage).isShown());
	}

	@Test
	public void aChatPhotoOpenedStaysShownWhenThePhoneTurns() throws Exception {
		Backend.start();
		ArrayList<ChatEntity> photos = new ArrayList<ChatEntity>();
		for (String url : new String[] { "http://images.example/a.png", "http://images.example/b.png" }) {
			ChatEntity photo = new ChatEntity();
			// The gallery is built from entries marked as photos, each with its URL in
			// MessageInfo.
			photo.setContentType(1);
			photo.setMessageInfo(url);
			photos.add(photo);
		}
		// the chat's second photo, tapped
		Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
		// Position 1 is the second of the two entries, so the counter should read 2/2.
		AlbumChatsGalleryActivity.startWithPosition(chat, photos, 1);
		ActivityController<AlbumChatsGalleryActivity> opened = Robolectric.buildActivity(AlbumChatsGalleryActivity.class,
				Phones.next(chat)).setup();
		// the phone turned: the photo screen is built again
		AlbumChatsGalleryActivity gallery = opened.recreate().get();
		assertEquals("2/2", ((TextView) gallery.findViewById(R.id.text_counter)).getText().toString());
	}
}
