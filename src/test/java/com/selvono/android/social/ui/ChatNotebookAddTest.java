/*
 * Writes a note with two photos from a chat's notebook, then checks that it is listed both when
 * the writer returns and when the notebook is opened afresh. The notebook starts the writing
 * screen, and the photo tile's sheet starts the album picker. The picker's result is fed back by
 * hand, carrying paths of JPEGs written to the cache directory. After the note is saved, the
 * writing screen's result is passed back to the notebook, which must show the note at once. A new
 * notebook built from the first Intent must then load the note from the backend.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A note written in a chat's notebook is listed when the notebook opens again. */
@RunWith(RobolectricTestRunner.class)
public class ChatNotebookAddTest {

	@Test
	public void aWrittenNoteIsListed() throws Exception {
		// Signs in with a city already chosen, so that every screen below runs under a logged-in
		// session.
		SignedInStart.start("13800000001", "123456", "北京");
		Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
		// the chat's notebook button with 1002
		NoteBookListActivity.start(chat, "小李", "1002", "0");
		Intent open = Phones.next(chat);
		NoteBookListActivity book = Robolectric.buildActivity(NoteBookListActivity.class, open).setup().get();
		Taps.tap(book.findViewById(R.id.notepad_bottom_button));

		Intent writing = Phones.next(book);
		CommentNoteActivity write = Robolectric.buildActivity(CommentNoteActivity.class, writing).setup().get();
		((EditText) write.findViewById(R.id.et_content)).setText("bring the contract on Friday");
		// the photo tile's sheet: "from the album" opens the phone's albums
		GridView photos = (GridView) write.findViewById(R.id.photo_grid);
		// The last cell of the photo grid is the one that opens the sheet.
		Taps.tapRow(photos, photos.getCount() - 1);
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(2131230786));
		Intent album = Phones.next(write);
		// The next assertion confirms that the sheet option tapped by its numeric id really
		// started the album picker.
		assertEquals(AlbumLocalActivity.class.getName(), album.getComponent().getClassName());
		// the photos picked there show as thumbnails a user can see and tap, side by side
		ArrayList<String> picked = new ArrayList<String>();
		for (String name : new String[] { "contract.jpg", "receipt.jpg" }) {
			File photo = new File(write.getCacheDir(), name);
			try (FileOutputStream out = new FileOutputStream(photo)) {
				// Each file is a real 800x600 JPEG, so the thumbnails decode actual images rather
				// than empty files.
				Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			picked.add(photo.getAbsolutePath());
		}
		// The album's answer is simulated, with the paths placed under the "imagesPath" extra.
		shadowOf(write).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("imagesPath", picked));
		Taps.idle();
		float dp = write.getResources().getDisplayMetrics().density;
		// At a density of 2.0, for example, each side of the first thumbnail must be at least 80
		// pixels, which is 40dp.
		assertTrue(photos.getChildAt(0).getWidth() >= 40 * dp && photos.getChildAt(0).getHeight() >= 40 * dp);
		// Equal tops put the two thumbnails on one row.
		assertEquals(photos.getChildAt(0).getTop(), photos.getChildAt(1).getTop());
		Taps.tap(write.findViewById(R.id.btn_done));
		Taps.until("the note added", write::isFinishing);
		// the notebook, empty when it opened, lists the note on its return
		shadowOf(book).receiveResult(writing, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
		assertEquals(1, ((ListView) book.findViewById(R.id.list_notepad)).getAdapter().getCount());

		NoteBookListActivity again = Robolectric.buildActivity(NoteBookListActivity.class, open).setup().get();
		ListView list = (ListView) again.findViewById(R.id.list_notepad);
		// Polls until the reloaded adapter holds exactly the one note.
		Taps.until("the note listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		TextView content = (TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.common_notepad_list_item_content);
		assertEquals("bring the contract on Friday", content.getText().toString());
	}
}
