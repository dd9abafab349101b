/*
 * Checks that the conversation list shows chats from the chat store. One test saves a chat
 * straight into the cache store and then builds the friends' message screen. The other opens the
 * main screen's message tab and has a second account send a message while the tab is showing. Both
 * wait on the shared shown helper, which reads each row's tvContent through the adapter and is
 * also called from CustomerFeedbackTest.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.provider.ChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The conversation list shows the chats kept in the chat store and a message as it arrives. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

	@Test
	public void aStoredChatIsShownInTheList() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		// The chat goes from 1002 to 1001 and is saved before the screen exists, so the screen can
		// only find it by reading the store.
		Chat chat = new Chat();
		chat.setMsgType(0);
		chat.setDbType(2);
		chat.setSenderId("1002");
		chat.setReceiverId("1001");
		chat.setNickName("Li");
		chat.setContentType(0);
		chat.setContent("the keys are at the desk");
		chat.setSendTime("2014-03-20 10:00:00");
		((ChatManager) ModelManager.getInstance().getCacheStore()).saveChat(chat, false);

		FriendsMessageActivity activity = Robolectric.buildActivity(FriendsMessageActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.chat_listview);
		assertFalse("a ✕ over the empty box", activity.findViewById(R.id.search_clear).isShown());
		Taps.until("the stored chat in the list", () -> shown(list).contains("the keys are at the desk"));
	}

	@Test
	public void aMessageThatArrivesShowsInTheOpenMessageTab() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京"); // the main screen opens once a city is picked
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Taps.tap(main.findViewById(R.id.btn_main_message_tab));
		ListView list = (ListView) main.findViewById(R.id.lvChatMsgListAppList);

		// The message is sent from a second account after the tab is open, so its row has to
		// appear while the list is showing.
		Phones.say(RuntimeEnvironment.getApplication(), "13800000002", "654321", "1001", "see you at the show flat");
		Taps.until("the new message in the open list", () -> shown(list).contains("see you at the show flat"));
		assertTrue(list.isShown());
	}

	/**
	 * Builds each row through the adapter with no convertView, so rows off screen are read too. A
	 * row without tvContent adds an empty string, which keeps indexes in step with the adapter,
	 * and a null adapter gives an empty list.
	 */
	static List<String> shown(ListView list) {
		List<String> shown = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			TextView content = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvContent);
			shown.add(content == null ? "" : content.getText().toString());
		}
		return shown;
	}
}
