/*
 * Checks that a photo uploaded into loupan 11's album is filed under the type tapped on the upload
 * screen. The test signs in and builds the album screen, writes a real PNG into the cache
 * directory and opens the upload screen with that file's path. It reads the first type row's
 * label, taps that row, then polls the album's "Datas" extra until the entry for the uploaded
 * image carries that label.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A photo uploaded into a type of the loupan's album is stored there. */
@RunWith(RobolectricTestRunner.class)
public class LoupanAlbumUploadTest {

	@Test
	public void anUploadedPhotoJoinsTheAlbum() throws Exception {
		SignedInStart.start("13800000002", "654321", "北京");
		Intent album = new Intent(RuntimeEnvironment.getApplication(), HouseImageListActivity2.class).putExtra("loupanid", 11);
		// The album screen is built from the intent that albumOf returns, and the poll below reads
		// "Datas" from albumOf on the same intent.
		Robolectric.buildActivity(HouseImageListActivity.class, LoupanAlbumMoveTest.albumOf(album)).setup();
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sales-office.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// The upload needs real image bytes, so a blank 40x30 bitmap is written as PNG; PNG is
			// lossless, so the quality of 100 has no effect.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(photo.getPath());
		UploadToloupanActivity upload = Robolectric.buildActivity(UploadToloupanActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UploadToloupanActivity.class).putExtra("imagelist", picked)).setup().get();
		LinearLayout types = upload.findViewById(R.id.upload_pic_type_container);
		// The label is read before the tap so the check compares against the exact text shown on
		// the first type row.
		String type = ((TextView) types.getChildAt(0).findViewById(R.id.upload_pic_type_name)).getText().toString();
		Taps.tap(types.getChildAt(0));
		// loupanName is null until the upload screen sets it, and the album lookup below calls
		// equals on it, so it must be non-null first.
		Taps.until("the screen", () -> upload.loupanName != null);
		Taps.until("the photo filed under its kind", () -> {
			String stored = null;
			for (HouseDetailItemLoupanImages image : (List<HouseDetailItemLoupanImages>) LoupanAlbumMoveTest.albumOf(album).getSerializableExtra("Datas")) {
				// Keeps the type of the last album entry whose image equals loupanName; if there
				// is no such entry, stored stays null and the poll keeps waiting.
				stored = upload.loupanName.equals(image.getImage()) ? image.getImageType() : stored;
			}
			return type.equals(stored);
		});
	}
}
