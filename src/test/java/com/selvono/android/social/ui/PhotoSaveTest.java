package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatAlbumImage;
import com.selvono.android.social.ui.entity.ChatEntity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A photo opened full screen is saved to the phone from its long-press sheet. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSaveTest {

	@Test
	public void aShownPhotoIsSaved() throws Exception {
		Backend.start();
		// Each save runs with external storage reported as mounted, set before the screen is
		// built.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// a person's avatar, tapped on their page
		Activity person = Robolectric.buildActivity(Activity.class).setup().get();
		// start is given the avatar's URL, and Phones.next takes the intent it started from the
		// bare activity.
		SimplePhotoActivity.start(person, "http://images.example/user/1002.png");
		SimplePhotoActivity photo = Robolectric.buildActivity(SimplePhotoActivity.class, Phones.next(person)).setup().get();
		ImageView shown = (ImageView) photo.findViewById(R.id.iv_photo);
		// The touch below is sent only after the view holds a BitmapDrawable.
		Taps.until("the photo", () -> shown.getDrawable() instanceof BitmapDrawable);
		// a long press: the PhotoView hears it through its own gesture detector
		shown.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Only an ACTION_DOWN is sent and no ACTION_UP follows, so the press is held until the
		// sheet shows as the latest dialog.
		Taps.until("the photo's sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.saveToPhoneTextView));
		// Non-empty toast text is taken as the sign that the save finished.
		Taps.until("the photo saved", () -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty());
		String toast = ShadowToast.getTextOfLatestToast();
		String saved = Uri.parse(toast.substring(toast.indexOf("file://"))).getPath();
		assertTrue(toast, new File(saved).length() > 0);
	}

	@Test
	public void theFourthAlbumPhotoIsSaved() throws Exception {
		Backend.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Phones.login("13800000001", "123456");
		// an album of five photos, the fourth tapped in its grid
		ArrayList<ChatAlbumImage> photos = new ArrayList<ChatAlbumImage>();
		// Five URLs make the album, and index 3, user/1002, is the fourth.
		for (String name : new String[] { "esf/1", "esf/2", "esf/3", "user/1002", "esf/4" }) {
			ChatAlbumImage photo = new ChatAlbumImage();
			photo.setImageUrl("http://images.example/" + name + ".png");
			photos.add(photo);
		}
		// currPosition 3 opens the pager on the fourth photo, which the save button then saves.
		Intent open = new Intent().putExtra("currPosition", 3).putExtra("AlbumName", "Show flat").putExtra("RelateId", 1002)
				.putExtra("IsGroup", false).putExtra("datas", photos).putExtra("CreatorId", 1001);
		AlbumDetailPreActivity album = Robolectric.buildActivity(AlbumDetailPreActivity.class, open).setup().get();
		ViewGroup pager = (ViewGroup) album.findViewById(R.id.album_detail_pre_viewpager);
		// R.id.image is the id of the ImageView on each album page.
		Taps.until("the photos", () -> photosShown(pager, R.id.image));
		Taps.tap(album.findViewById(R.id.album_detail_pre_save));
		assertPhotoSaved();
	}

	@Test
	public void theThirdChatPhotoIsSaved() throws Exception {
		Backend.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// a chat's three photos, the third tapped
		ArrayList<ChatEntity> photos = new ArrayList<ChatEntity>();
		for (String name : new String[] { "esf/1", "esf/2", "user/1002" }) {
			ChatEntity photo = new ChatEntity();
			// Content type 1, with the URL as the message info, gives each entry as a photo
			// message.
			photo.setContentType(1);
			photo.setMessageInfo("http://images.example/" + name + ".png");
			photos.add(photo);
		}
		Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
		// Position 2 opens the gallery on the third photo, user/1002.
		AlbumChatsGalleryActivity.startWithPosition(chat, photos, 2);
		AlbumChatsGalleryActivity gallery = Robolectric.buildActivity(AlbumChatsGalleryActivity.class, Phones.next(chat)).setup().get();
		ViewGroup pager = (ViewGroup) gallery.findViewById(R.id.pager);
		Taps.until("the photos", () -> photosShown(pager, R.id.pv_chat_photo));
		// img_operate opens a sheet, and its first item, btn_item_one, is tapped as the save.
		Taps.tap(gallery.findViewById(R.id.img_operate));
		Taps.until("the photo's sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_item_one));
		assertPhotoSaved();
	}

	/** Every page the pager holds shows its photo. */
	private static boolean photosShown(ViewGroup pager, int imageId) {
		// Every child page's image must hold a BitmapDrawable, and one page still without it keeps
		// the wait going.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (!(((ImageView) pager.getChildAt(i).findViewById(imageId)).getDrawable() instanceof BitmapDrawable)) {
				return false;
			}
		}
		// An empty pager gives false, so the wait cannot pass before any page exists.
		return pager.getChildCount() > 0;
	}

	/** The toast names the file saved, and the file holds the photo. */
	private static void assertPhotoSaved() {
		Taps.until("the photo saved", () -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty());
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.contains("file://"));
		assertTrue(toast, new File(Uri.parse(toast.substring(toast.indexOf("file://"))).getPath()).length() > 0);
	}
}
