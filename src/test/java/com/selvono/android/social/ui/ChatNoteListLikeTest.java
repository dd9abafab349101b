/*
 * Checks that liking a note from the notebook's list also sends a chat message that carries the
 * liker's current nickname. The account is renamed first through the album store, so the name in
 * the message can only come from the updated profile. The row's like button carries its
 * ChatNotepadList as its tag. The test watches that same object until its chat is set, then parses
 * the chat's JSON content back into a ChatNotepadList.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import backend.Backend;

import com.google.gson.Gson;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatNotepadList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A like from the notebook's list is told to the chat in a message the chat reads back with the liker's name. */
@RunWith(RobolectricTestRunner.class)
public class ChatNoteListLikeTest {

	@Test
	public void aLikeFromTheListIsToldWithTheLikersName() throws Exception {
		Backend.start();
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321"),
				"http://api-test.example/API/v4/User/AddChatNotepad?SenderId=1002&ReceiverId=1001&GroupId=0&Content=keys+at+the+desk");
		Phones.login("13800000001", "123456");
		SignedInStart.Result renamed = new SignedInStart.Result();
		ModelManager.getInstance().getAlbumStore().updateNickname(null, renamed, "小王 Wang");
		// updateNickname reports back asynchronously, so the done flag of the Result is polled.
		Taps.until("the new name", () -> renamed.done);
		Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
		NoteBookListActivity.start(chat, "小李", "1002", "0");
		NoteBookListActivity book = Robolectric.buildActivity(NoteBookListActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
		ListView list = (ListView) book.findViewById(R.id.list_notepad);
		Taps.until("the notes", () -> list.getAdapter() != null && list.getChildCount() > 0);
		View like = list.getChildAt(0).findViewById(R.id.common_notepad_list_item_support_wrapper);
		// The tag is read before the tap so that the test holds the very object the like fills in.
		ChatNotepadList note = (ChatNotepadList) like.getTag();
		Taps.tap(like);
		Taps.until("the like told", () -> note.getChat() != null);
		// The chat's content is a note serialized as JSON, and its sender nickname must match the
		// new name exactly, space included.
		assertEquals("小王 Wang", new Gson().fromJson(note.getChat().getContent(), ChatNotepadList.class).getSenderNickName());
	}
}
