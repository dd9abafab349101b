/*
 * Signs in, opens a chat with user 1002, sends three messages and waits until all are marked sent.
 * The history search screen, opened for that chat's session, first lists all three; typing a word
 * filters the list to the one message containing it, shown under the signed-in user's nickname.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.ChatLinkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A word typed in the chat's history search keeps only the messages that contain it. */
@RunWith(RobolectricTestRunner.class)
public class HistorySearchTest {

	@Test
	public void theSearchFindsTheMessageWithTheWord() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		Phones.login("13800000001", "123456");
		ChatLinkTest.awaitAppLink(); // a chat is sent once the app's chat link is up
		Intent intent = new Intent(context, ChatCommunicationActivity.class).putExtra("userId", "1002")
				.putExtra("nickName", "Li").putExtra("groupChatId", 0);
		ChatCommunicationActivity chat = Robolectric.buildActivity(ChatCommunicationActivity.class, intent).setup().get();
		for (String text : new String[] { "meet at the gate", "bring the contract", "see you at ten" }) {
			((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
			Taps.tap(chat.findViewById(R.id.btn_send));
		}
		// Each entity must reach status 2, the state this wait takes as sent, before the history
		// is read.
		Taps.until("the three messages sent", () -> chat.chatEntities.size() == 3 && chat.chatEntities.stream().allMatch(c -> c.getStatus() == 2));

		// as the chat's info screen opens it (history_record_row)
		Intent history = new Intent(context, HistoryRecordSearchActivity.class).putExtra("groupId", 0).putExtra("sessionId", chat.sessionId);
		HistoryRecordSearchActivity search = Robolectric.buildActivity(HistoryRecordSearchActivity.class, history).setup().get();
		ListView list = (ListView) search.findViewById(R.id.list_result);
		assertEquals(3, list.getAdapter().getCount());
		// The clear control stays hidden while the search box is empty.
		assertFalse("a ✕ over the empty box", search.findViewById(R.id.clear).isShown());
		((EditText) search.findViewById(R.id.search)).setText("contract");
		// The filter applies as the text changes, with no search button tapped.
		assertEquals(1, list.getAdapter().getCount());
		// A null convertView makes the adapter build a fresh row to read.
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("bring the contract", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
		// sent by me, so under my name, not Li's
		assertEquals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName(), ((TextView) row.findViewById(R.id.nickName)).getText().toString());
	}
}
