package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.ChatCommunicationActivity;
import com.selvono.android.social.ui.CustomerActivity;
import com.selvono.android.social.ui.HistoryRecordSearchActivity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

/**
 * The conversation list: one row per chat (avatar, name, last message, time, unread count). A tap
 * opens the chat; msgType 5 is the feedback thread. isFiltered marks a list filtered by the
 * search box.
 */
public final class ChatListAdapter extends BaseAdapter {
	final Context context;
	final List<Chat> chats;
	final Activity activity;
	final boolean isFiltered;

	public ChatListAdapter(Context context, List<Chat> chats, Activity activity, boolean isFiltered) {
		this.context = context;
		this.chats = chats;
		this.activity = activity;
		this.isFiltered = isFiltered;
	}

	@Override
	public int getCount() {
		return chats == null ? 0 : chats.size();
	}

	@Override
	public Object getItem(int position) {
		return chats.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_chatlist_listviewlayout, null);
		}
		final Chat chat = chats.get(position);
		// The history search lists one chat's messages, each under its sender: mine under my name and icon, as its bubbles show them.
		boolean history = activity instanceof HistoryRecordSearchActivity;
		UserDetail me = history && chat.getDbType() == Chat.DBTYPE_SEND ? ModelManager.getInstance().getAlbumStore().getCurrentUser() : null;
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(me != null ? me.getIcon() : chat.getIcon(), true),
				(ImageView) convertView.findViewById(R.id.userIcon));
		// A group's row reads the group's name, as its chat's title does (群聊 where it has none); others the peer's.
		String name = me != null ? me.getNickName() : chat.getNickName();
		if (chat.getMsgType() != 5 && chat.getGroupId() != 0 && !history) {
			GroupChat group = ModelManager.getInstance().getNoticeStore().getGroupChat(chat.getGroupId());
			name = group != null && group.getGroupName() != null && !group.getGroupName().equals("") ? group.getGroupName() : "群聊";
		}
		((TextView) convertView.findViewById(R.id.nickName)).setText(name);
		((TextView) convertView.findViewById(R.id.tvContent)).setText(preview(chat));
		((TextView) convertView.findViewById(R.id.tvTime)).setText(chat.getSendTime());
		TextView unread = (TextView) convertView.findViewById(R.id.unRead);
		unread.setText(String.valueOf(chat.getUnReadNum()));
		unread.setVisibility(chat.getUnReadNum() > 0 ? View.VISIBLE : View.GONE);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (chat.getMsgType() == 5) {
					CustomerActivity.launch(activity);
				} else if (chat.getGroupId() != 0) {
					ChatCommunicationActivity.startGroupChat(activity, chat.getSenderId(), chat.getNickName(),
							chat.getIcon(), chat.getGroupId(), 0);
				} else {
					// The peer: the receiver of a sent message, else its sender.
					String peerId = chat.getDbType() == Chat.DBTYPE_SEND ? chat.getReceiverId() : chat.getSenderId();
					ChatCommunicationActivity.startChatWithMessage(activity, peerId, chat.getNickName(),
							chat.getIcon(), false, null);
				}
			}
		});
		return convertView;
	}

	/** What the last message was, as the chat notifications word it for non-text content. */
	static String preview(Chat chat) {
		switch (chat.getContentType()) {
		case 1:
			return "图片文件";
		case 2:
			return "语音文件";
		case 3:
			return "资讯分享";
		case 4:
			return "记事本";
		case 5:
			return "相册";
		case 6:
			return "名片";
		default:
			return chat.getContent();
		}
	}
}
