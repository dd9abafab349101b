/*
 * Drives the chat notebook end to end against the backend that Backend.start runs. A second
 * account posts a note over HTTP, the first account opens the notebook, opens the note and likes
 * it, and the like is then checked on the note's likers page and in a freshly built notebook.
 * Screens share no state in the test: each one is built from the Intent its predecessor started,
 * read back from that activity's shadow. The opening Intent is kept so that a second notebook can
 * be built from it and must reload its rows.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A note opened from the chat's notebook is liked on its page, whose likers then list the liker; the notebook counts the like and lists its time. */
@RunWith(RobolectricTestRunner.class)
public class ChatNoteLikeTest {

	@Test
	public void aLikedNoteIsCounted() throws Exception {
		// The backend has to run before any token is fetched or any call is made, since the note
		// is written to it directly.
		Backend.start();
		// 置业顾问李 (1002) writes a note to 楼友小王 (1001) on a phone of his own
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321"),
				"http://api-test.example/API/v4/User/AddChatNotepad?SenderId=1002&ReceiverId=1001&GroupId=0&Content=keys+at+the+desk");
		// The app logs in as the note's receiver only after the sender's call, so the session
		// belongs to the reader.
		Phones.login("13800000001", "123456");
		// The start helper only needs a context to launch from, and the Intent it records on this
		// activity is replayed below.
		Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
		NoteBookListActivity.start(chat, "小李", "1002", "0");
		// The same Intent is reused later to open the notebook a second time.
		Intent open = shadowOf(chat).getNextStartedActivity();
		NoteBookListActivity book = Robolectric.buildActivity(NoteBookListActivity.class, open).setup().get();
		ListView list = (ListView) book.findViewById(R.id.list_notepad);
		// Rows fill asynchronously from the backend, so the test waits for a laid-out row before
		// tapping the first one.
		Taps.until("the notes", () -> list.getAdapter() != null && list.getChildCount() > 0);
		Taps.tap(list.getChildAt(0).findViewById(R.id.common_notepad_list_item_det_wrapper));

		// The note page is built from the Intent that the row tap started.
		WatchCommentDetailedActivity note = Robolectric.buildActivity(WatchCommentDetailedActivity.class,
				shadowOf(book).getNextStartedActivity()).setup().get();
		assertEquals("keys at the desk", ((TextView) note.findViewById(R.id.content_text)).getText().toString());
		Taps.tap(note.findViewById(R.id.activity_notepad_commentlayout));
		TextView likes = (TextView) note.findViewById(R.id.support_number);
		// The counter is polled because the like finishes asynchronously.
		Taps.until("one like", () -> "1".equals(likes.getText().toString()));
		// right away the note's likers list him by name, liked now
		shadowOf(note).clearNextStartedActivities();
		Taps.tap(note.findViewById(R.id.support_section));
		NotePraiseActivity liked = Robolectric.buildActivity(NotePraiseActivity.class, shadowOf(note).getNextStartedActivity()).setup().get();
		ListView likedBy = (ListView) liked.findViewById(R.id.notepad_praise_list);
		// The first row after the list's headers is taken, through another test's helper that
		// returns a shown row.
		View liker = NewHouseListTest.shownRow(likedBy, likedBy.getHeaderViewsCount());
		assertEquals("楼友小王", ((TextView) liker.findViewById(R.id.common_support_list_item_nickname)).getText().toString());
		String now = ((TextView) liker.findViewById(R.id.common_support_list_item_date_text)).getText().toString();
		assertEquals("刚刚", now);

		// A new notebook built from the first Intent reloads the notes, so its count can only come
		// from the stored like.
		NoteBookListActivity again = Robolectric.buildActivity(NoteBookListActivity.class, open).setup().get();
		ListView list2 = (ListView) again.findViewById(R.id.list_notepad);
		Taps.until("the notes again", () -> list2.getAdapter() != null);
		// getView with a null convertView inflates row 0 directly, without waiting for the list to
		// lay out.
		TextView count = (TextView) list2.getAdapter().getView(0, null, list2)
				.findViewById(R.id.common_notepad_list_item_support_count);
		assertEquals("1", count.getText().toString());

		// the likers, opened from the note's row, each with the time of the like
		Taps.until("the row shown", () -> list2.getChildCount() > 0);
		// The clickable area that opens the likers page is the parent of the likers' icons, not
		// the icons view itself.
		Taps.tap((View) list2.getChildAt(0).findViewById(R.id.support_include_support_icons).getParent());
		NotePraiseActivity likers = Robolectric.buildActivity(NotePraiseActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
		ListView rows = (ListView) likers.findViewById(R.id.notepad_praise_list);
		String when = ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.common_support_list_item_date_text)).getText().toString();
		// A few seconds may pass after the like, so both "3秒前" and "刚刚" pass; on failure the
		// message is the text that was found.
		assertTrue(when, when.matches("\\d+秒前|刚刚"));
	}
}
