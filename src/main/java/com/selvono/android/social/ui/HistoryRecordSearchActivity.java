/*
 * Shows the latest chat messages of one session and filters them by text typed in a search box.
 * onCreate reads "groupId" and "sessionId" from the extras, loads the session's chats from the
 * cache store and calls populateChatList. That method keeps at most ten chats, turns them into
 * ChatEntity rows and binds a new ChatAdapter. Each text change either puts a ChatListAdapter over
 * the matching chats on the same list, or, once the box is empty again, rebuilds the history
 * through populateChatList. resultLayout is hidden while search results are shown.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.adapter.ChatAdapter;
import com.selvono.android.social.ui.adapter.ChatListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordSearchActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener {
	private TextView backButton;
	private TextView titleView;
	private ListView chatListView;
	private int groupId;
	private int sessionId;
	/**
	 * After the first populateChatList this holds at most the first ten loaded chats, and searches
	 * match only within them.
	 */
	private List<Chat> chats;
	/**
	 * Each of these fields keeps only the most recently inflated row view; every ChatEntity gets
	 * its own freshly inflated view.
	 */
	private View selfBubbleView;
	private View otherBubbleView;
	private EditText searchEdit;
	private ArrayList<Chat> matchedChats;
	private LinearLayout resultLayout;
	public ChatAdapter chatAdapter = null;
	private ChatListAdapter searchAdapter = null;
	/**
	 * Cleared and refilled on every populateChatList call.
	 */
	private ArrayList<ChatEntity> chatAdapters = null;
	private ImageView clearButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_record_search);
		searchEdit = (EditText) findViewById(R.id.search);
		searchEdit.addTextChangedListener(this);
		clearButton = (ImageView) findViewById(R.id.clear);
		clearButton.setOnClickListener(this);
		backButton = (TextView) findViewById(R.id.btTitleBack);
		titleView = (TextView) findViewById(R.id.tvTitleText);
		backButton.setText(R.string.back);
		backButton.setOnClickListener(this);
		titleView.setText(R.string.history_record_title);
		titleView.setVisibility(View.VISIBLE);
		chatListView = (ListView) findViewById(R.id.list_result);

		groupId = getIntent().getExtras().getInt("groupId");
		sessionId = getIntent().getExtras().getInt("sessionId");

		chatAdapters = new ArrayList<ChatEntity>();
		chats = ModelManager.getInstance().getCacheStore().getChatList(sessionId);
		populateChatList();

		matchedChats = new ArrayList<Chat>();

		resultLayout = (LinearLayout) findViewById(R.id.result_list);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btTitleBack:// 返回
			finish();
			break;
		case R.id.clear:// 清除搜索框内容
			searchEdit.setText("");
			break;
		}
	}

	private void populateChatList() {
		chatAdapters.clear();
		// A null result from the cache store becomes an empty list, which gives an empty adapter.
		if (chats == null)
			chats = new ArrayList<Chat>();
		// Keeps the first ten chats. For example, 25 loaded chats leave indexes 0 to 9. Calling
		// this again on a list of 10 keeps all ten.
		if (10 < chats.size())
			chats = chats.subList(0, 10);
		else
			chats = chats.subList(0, chats.size());
		// Walks the chats from last to first, so with 10 chats, index 9 becomes the first row and
		// index 0 the last.
		for (int i = (chats.size() - 1); i >= 0; i--) {
			ChatEntity msg = new ChatEntity();
			msg.setStatus(chats.get(i).getStatus());
			msg.setNickName(chats.get(i).getNickName());
			msg.setContentType(chats.get(i).getContentType());
			msg.setMessageInfo(chats.get(i).getContent());
			msg.setId(chats.get(i).getId());
			msg.setChat(chats.get(i));
			// The first row shown gets fristDataTime; the others get senderTime against the row
			// shown just before (i + 1).
			if (i == (chats.size() - 1)) {
				msg.setSendTime(ActivityUtils.fristDataTime(chats.get(i)
						.getSendTime()));
			} else {
				msg.setSendTime(ActivityUtils.senderTime(chats.get(i)
						.getSendTime(), chats.get(i + 1).getSendTime()));
			}
			// 1: sent by the current user, 2: received
			if (chats.get(i).getDbType() == 1) {
				msg.setUid(ModelManager.getInstance().getAlbumStore().getCurrentUser()
						.getUserID());
				selfBubbleView = LayoutInflater.from(this).inflate(
						R.layout.chat_item_from_me, null);
				msg.setView(selfBubbleView);
				msg.setChatIconUri(ModelManager.getInstance().getAlbumStore()
						.getCurrentUser().getIcon());
			} else if (chats.get(i).getDbType() == 2) {
				otherBubbleView = LayoutInflater.from(this).inflate(
						R.layout.chat_item_to_me, null);
				msg.setView(otherBubbleView);
				msg.setChatIconUri(chats.get(i).getIcon());
			}
			// Rows whose dbType is neither 1 nor 2 are still added, but with no view or icon set.
			chatAdapters.add(msg);
		}
		// A new ChatAdapter replaces whatever adapter the list had, including a search adapter.
		chatAdapter = new ChatAdapter(chatAdapters, getApplicationContext(),
				this, groupId, null, "", "-1");
		chatListView.setAdapter(chatAdapter);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Matching is a case-sensitive substring test on the content. For example, "Hi" matches
		// "Hi there" but not "hi there". Each keystroke rebuilds the matches and sets a new
		// ChatListAdapter.
		if (s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
			matchedChats.clear();
			for (Chat chat : chats) {
				if (chat.getContent().contains(s))
					matchedChats.add(chat);
			}
			searchAdapter = new ChatListAdapter(this, matchedChats, this, true);
			chatListView.setAdapter(searchAdapter);
			resultLayout.setVisibility(View.GONE);
		} else {
			// An empty box, for example after the clear button, rebuilds the history from chats,
			// which is already trimmed, so the same rows come back.
			clearButton.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
			populateChatList();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
