package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

/** Job B2: the conversation list shows a chat kept in the chat store. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

	@Test
	public void aStoredChatIsShownInTheList() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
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
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = (ListView) activity.findViewById(R.id.chat_listview);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			shown.add(((TextView) row.findViewById(R.id.tvContent)).getText().toString());
		}
		assertTrue(shown.toString(), shown.contains("the keys are at the desk"));
	}
}
