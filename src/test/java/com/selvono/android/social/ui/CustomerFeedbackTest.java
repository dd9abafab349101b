/*
 * Sends feedback from the IM chat screen addressed to user 0 and waits until the sent entry's
 * status reaches 2. It then opens the customer-service list and has a desk connection push an
 * answer through the messenger hub's sendCustomerServices. The desk account is connected before
 * the app signs in, and the chat screen is built only after awaitAppLink returns. The desk's
 * transport is stopped before the final check, which expects exactly one row.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.ChatLinkTest;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.signala.ChatCallback;
import com.selvono.android.social.model.provider.signala.SignalRConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feedback typed in Me's IM chat (user 0) is taken by the hub; a customer-service message shows in the open CustomerActivity list as it arrives. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFeedbackTest {

	@Test
	public void feedbackGoesOutAndTheServiceAnswerIsListed() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		// The desk account 13800000004 connects first, and later it sends the service answer.
		SignalRConnection desk = ChatSendTextTest.friendPhone(context, "13800000004", "444444", new JSONObject[1]);
		SignedInStart.start("13800000001", "123456", "北京"); // the city picked at first start goes with the feedback
		ChatLinkTest.awaitAppLink();

		Intent im = new Intent(context, ChatCommunicationActivity.class).putExtra("userId", "0")
				.putExtra("nickName", "意见反馈").putExtra("icon", "selvono.com.yijianfankui.icon");
		ChatCommunicationActivity chat = Robolectric.buildActivity(ChatCommunicationActivity.class, im).setup().get();
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("the map does not load");
		Taps.tap(chat.findViewById(R.id.btn_send));
		// The newest entry is the message just sent, and status 2 is the value the wait treats as
		// taken by the hub.
		Taps.until("the hub to take the feedback", () -> chat.chatEntities.get(chat.chatEntities.size() - 1).getStatus() == 2);

		// the service list is open when the answer comes
		CustomerActivity customers = Robolectric.buildActivity(CustomerActivity.class).setup().get();
		ListView list = (ListView) customers.findViewById(R.id.chat_listview);
		JSONObject answer = new JSONObject().put("ReceiverId", "1001").put("ContentType", 0).put("Content", "we are looking into it");
		// The callback is empty because the answer is checked by waiting on the list, not on the
		// hub's reply.
		desk.createHubProxy("messenger").invoke("sendCustomerServices", new JSONArray().put(answer), new ChatCallback() {
			public void onResponse(String response) {
			}
		});
		Taps.until("the service's answer in the open list", () -> ConversationListTest.shown(list).toString().contains("we are looking into it"));
		// The desk's transport is stopped once the answer is listed, before the count is asserted.
		desk.getTransport().stop();
		// The list holds exactly one row after the answer arrives.
		assertEquals(1, list.getAdapter().getCount());
	}
}
