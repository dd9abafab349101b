package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job B19: a note written in a chat's notebook is listed when the notebook opens again. */
@RunWith(RobolectricTestRunner.class)
public class ChatNotebookAddTest {

	@Test
	public void aWrittenNoteIsListed() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
		// the chat's notebook button with 1002
		NoteBookListActivity.start(chat, "小李", "1002", "0");
		Intent open = shadowOf(chat).getNextStartedActivity();
		NoteBookListActivity book = Robolectric.buildActivity(NoteBookListActivity.class, open).setup().get();
		AreaE.idle(500);
		book.findViewById(R.id.notepad_bottom_button).performClick();

		CommentNoteActivity write = Robolectric.buildActivity(CommentNoteActivity.class,
				shadowOf(book).getNextStartedActivity()).setup().get();
		((EditText) write.findViewById(R.id.et_content)).setText("bring the contract on Friday");
		write.findViewById(R.id.btn_done).performClick();
		for (int i = 0; i < 100 && !write.isFinishing(); i++) {
			AreaE.idle(100);
		}
		assertTrue("the note was not added", write.isFinishing());

		NoteBookListActivity again = Robolectric.buildActivity(NoteBookListActivity.class, open).setup().get();
		AreaE.idle(1000);
		ListView list = (ListView) again.findViewById(R.id.list_notepad);
		assertEquals(1, list.getAdapter().getCount());
		TextView content = (TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.common_notepad_list_item_content);
		assertEquals("bring the contract on Friday", content.getText().toString());
	}
}
