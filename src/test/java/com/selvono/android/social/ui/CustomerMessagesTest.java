package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.signala.ChatCallback;
import com.selvono.android.social.model.provider.signala.ConnectionHeaders;
import com.selvono.android.social.model.provider.signala.ConnectionState;
import com.selvono.android.social.model.provider.signala.ConnectionStateHolder;
import com.selvono.android.social.model.provider.signala.SignalRConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job D25: a message the service desk sends over the chat hub is kept and listed in the customer-service screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerMessagesTest {

	@Test
	public void aServiceMessageIsListed() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		Context context = RuntimeEnvironment.getApplication();
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Token", Phones.token(context, "13800000004", "444444"));
		SignalRConnection desk = new SignalRConnection("http://chat.example/signalr", context, new ConnectionHeaders(headers)) {
			public void onConnectError(Exception e) {
			}

			public void onStateChanged(ConnectionStateHolder from, ConnectionStateHolder to) {
			}
		};
		desk.getTransport().start();
		for (int i = 0; i < 100 && desk.getCurrentState().getState() != ConnectionState.Connected; i++) {
			AreaE.idle(50);
		}
		JSONObject chat = new JSONObject().put("ReceiverId", "1001").put("ContentType", 0).put("Content", "您的委托已受理");
		desk.createHubProxy("messenger").invoke("sendCustomerServices", new JSONArray().put(chat), new ChatCallback() {
			public void onResponse(String response) {
			}
		});
		for (int i = 0; i < 200 && ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_CUSTOMER").isEmpty(); i++) {
			AreaE.idle(50);
		}

		CustomerActivity screen = Robolectric.buildActivity(CustomerActivity.class).setup().get();
		AreaE.idle(100);
		ListView list = screen.findViewById(R.id.chat_listview);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("您的委托已受理", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
	}
}
