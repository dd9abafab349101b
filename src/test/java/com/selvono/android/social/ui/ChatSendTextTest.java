package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.ChatLinkTest;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.provider.signala.ConnectionHeaders;
import com.selvono.android.social.model.provider.signala.ConnectionStateHolder;
import com.selvono.android.social.model.provider.signala.SignalCallback;
import com.selvono.android.social.model.provider.signala.SignalRConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A text typed in the chat screen is kept in the chat store and reaches the friend through the hub, and so does a face picked from its 表情 pages. */
@RunWith(RobolectricTestRunner.class)
public class ChatSendTextTest {

	@Test
	public void aTypedTextIsStoredAndReachesTheFriend() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		final JSONObject[] heard = new JSONObject[1];
		SignalRConnection friend = friendPhone(context, "13800000002", "654321", heard);
		Phones.login("13800000001", "123456");
		ChatLinkTest.awaitAppLink(); // a chat is sent once the app's chat link is up

		Intent intent = new Intent(context, ChatCommunicationActivity.class).putExtra("userId", "1002")
				.putExtra("nickName", "Li").putExtra("groupChatId", 0);
		ChatCommunicationActivity activity = Robolectric.buildActivity(ChatCommunicationActivity.class, intent).setup().get();
		activity.findViewById(R.id.et_sendmessage).requestFocus(); // the box typed into holds the window's focus
		((EditText) activity.findViewById(R.id.et_sendmessage)).setText("shall we meet at ten");
		Taps.tap(activity.findViewById(R.id.btn_send));
		Taps.until("the friend to hear the text", () -> heard[0] != null);
		assertEquals("shall we meet at ten", heard[0].getString("Content"));
		assertEquals("1001", heard[0].getString("SenderId"));
		List<Chat> kept = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_IM");
		boolean stored = false;
		for (Chat chat : kept) {
			stored |= "shall we meet at ten".equals(chat.getContent());
		}
		assertTrue("not in the chat store", stored);

		// A double tap on the sent text shows it full screen
		TextView[] sent = new TextView[1];
		Taps.until("the sent text's row", () -> {
			for (int i = 0; i < ChatCommunicationActivity.messageList.getChildCount(); i++) {
				TextView text = (TextView) ChatCommunicationActivity.messageList.getChildAt(i).findViewById(R.id.dateTv);
				if (text != null && text.isShown() && "shall we meet at ten".equals(text.getText().toString())) {
					sent[0] = text;
				}
			}
			return sent[0] != null;
		});
		while (shadowOf(activity).getNextStartedActivity() != null) {
		}
		Taps.tap(sent[0]);
		Taps.tap(sent[0]);
		Intent fullScreen = shadowOf(activity).getNextStartedActivity();
		assertEquals("a double tap did not show the text full screen", ChatFullScreenActivity.class.getName(), fullScreen == null ? null : fullScreen.getComponent().getClassName());

		// 表情 in the chat's menu opens the emoji pages in sight, with no scrolling, and a picked face is sent
		Taps.tap(activity.findViewById(R.id.fasong_biaoqing));
		Taps.tapRow((GridView) activity.findViewById(R.id.face_icon_grid), 0);
		ViewPager pages = (ViewPager) activity.findViewById(R.id.vp_contains);
		GridView[] page = new GridView[1];
		Taps.until("the first emoji page", () -> {
			for (int i = 0; i < pages.getChildCount(); i++) {
				View shown = pages.getChildAt(i);
				if (shown.getLeft() == pages.getScrollX() && shown.findViewById(R.id.gv_group) != null) {
					page[0] = (GridView) shown.findViewById(R.id.gv_group);
				}
			}
			return page[0] != null && page[0].getChildCount() > 0;
		});
		assertEquals("the page's 20 faces and its delete key are not all laid out", 21, page[0].getChildCount());
		int windowHeight = activity.getWindow().getDecorView().getHeight();
		List<View> inSight = new ArrayList<View>();
		for (int i = 0; i < 21; i++) {
			inSight.add(page[0].getChildAt(i));
		}
		inSight.add(activity.findViewById(R.id.dot0));
		inSight.add(activity.findViewById(R.id.tabs_emoji));
		inSight.add(activity.findViewById(R.id.tabs_extra));
		for (int bar : new int[] { R.id.et_sendmessage, R.id.fasong_biaoqing, R.id.vioce_or_voice, R.id.btn_send }) {
			inSight.add(activity.findViewById(bar)); // the box the faces go to, and 发送 beside it
		}
		for (View view : inSight) {
			Rect shown = new Rect();
			assertTrue("the emoji pages opened out of sight", view.isShown() && view.getGlobalVisibleRect(shown));
			assertEquals("the emoji pages opened partly out of sight", view.getHeight(), shown.height());
			assertEquals("the emoji pages opened partly out of sight", view.getWidth(), shown.width());
			assertTrue("the emoji pages opened below the window", shown.bottom <= windowHeight);
		}
		Taps.tapRow(page[0], 0);
		assertEquals("[微笑]", ((EditText) activity.findViewById(R.id.et_sendmessage)).getText().toString());
		heard[0] = null;
		Taps.tap(activity.findViewById(R.id.btn_send));
		Taps.until("the friend to hear the face", () -> heard[0] != null);
		friend.getTransport().stop();
		assertEquals("[微笑]", heard[0].getString("Content"));
	}

	/** A copied text with a face, pasted into the chat box, shows the face as a picture (the face list threw past its end, so no face showed). */
	@Test
	public void aPastedFaceShowsAsAPicture() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		Phones.login("13800000001", "123456");
		Intent intent = new Intent(context, ChatCommunicationActivity.class).putExtra("userId", "1002")
				.putExtra("nickName", "Li").putExtra("groupChatId", 0);
		ChatCommunicationActivity activity = Robolectric.buildActivity(ChatCommunicationActivity.class, intent).setup().get();
		((android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("see you [微笑]");
		EditText box = (EditText) activity.findViewById(R.id.et_sendmessage);
		box.performLongClick();
		Taps.tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0); // 粘贴
		assertEquals("see you [微笑]", box.getText().toString());
		assertEquals("the pasted face is no picture", 1, box.getText().getSpans(0, box.length(), ImageSpan.class).length);
	}

	/** A voice held for a few seconds is sent on release as a voice message (its row was a chat-list row, which crashed the send). */
	@Test
	public void aHeldVoiceIsSentOnRelease() throws Exception {
		ChatCommunicationActivity activity = holdVoice();
		Taps.until("two seconds of voice", () -> activity.atMentionPos >= 2);
		View voice = activity.findViewById(R.id.btn_voice);
		voice.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals(2, activity.chatEntities.get(activity.chatEntities.size() - 1).getContentType());
	}

	/** A voice held for the full minute is sent when the minute ends, and shows as 60 seconds long. */
	@Test
	public void aMinuteOfVoiceIsSentAsSixtySeconds() throws Exception {
		ChatCommunicationActivity activity = holdVoice();
		Taps.until("the minute's voice to be sent", () -> !activity.chatEntities.isEmpty()
				&& activity.chatEntities.get(activity.chatEntities.size() - 1).getContentType() == 2);
		View voice = activity.findViewById(R.id.btn_voice);
		voice.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals("60", activity.chatEntities.get(activity.chatEntities.size() - 1).getChat().getAttributeSeconds());
	}

	/** The chat with a friend, its 按住 说话 button held down. */
	private static ChatCommunicationActivity holdVoice() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the prompt plays as a sound of no length
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatCommunicationActivity.class).putExtra("userId", "1002")
				.putExtra("nickName", "Li").putExtra("groupChatId", 0);
		ChatCommunicationActivity activity = Robolectric.buildActivity(ChatCommunicationActivity.class, intent).setup().get();
		Taps.tap(activity.findViewById(R.id.vioce_or_voice));
		long now = SystemClock.uptimeMillis();
		activity.findViewById(R.id.btn_voice).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		return activity;
	}

	/** The friend's phone: logged in on its own and listening on the hub for addChatMessage. */
	static SignalRConnection friendPhone(Context context, String phone, String password, final JSONObject[] heard)
			throws Exception {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Token", Phones.token(context, phone, password));
		SignalRConnection c = new SignalRConnection("http://chat.example/signalr", context, new ConnectionHeaders(headers)) {
			public void onConnectError(Exception e) {
			}

			public void onStateChanged(ConnectionStateHolder from, ConnectionStateHolder to) {
			}
		};
		c.createHubProxy("messenger").on("addChatMessage", new SignalCallback() {
			public void onReceived(JSONArray array) {
				heard[0] = array.optJSONObject(0);
			}
		});
		c.getTransport().start();
		return c;
	}
}
