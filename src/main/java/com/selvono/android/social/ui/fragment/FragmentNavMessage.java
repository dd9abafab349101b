package com.selvono.android.social.ui.fragment;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.util.DebouncedTextWatcher;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.FriendsActivity;
import com.selvono.android.social.ui.SelectContactsForGroupChat;
import com.selvono.android.social.ui.adapter.ChatListAdapter;
import com.selvono.android.social.ui.utils.EventStatistics;

import java.util.ArrayList;
import java.util.List;

public final class FragmentNavMessage extends Fragment implements
		View.OnClickListener {

	private View rootView;
	private EditText searchEdit = null;
	static ListView chatListView = null;
	public static ChatListAdapter chatAdapter = null;
	static List<Chat> chats = null;
	public static NotificationManager notificationManager = null;

	static List<Chat> chatList;

	static FragmentActivity activity;
	static String pendingMsgIds = "";
	static String pendingImIds = "";
	static String pendingHelloIds = "";
	ArrayList<Chat> unreadChats;

	View tempView;
	Handler handler;

	static TextView unreadBadge;
	static TextView titleView;

	ImageView clearSearchView = null;

	private static TextView tabButton;
	private static ImageView tabIcon;

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		return paramLayoutInflater.inflate(R.layout.fragment_nav_message,
				paramViewGroup, false);
	}

	@Override
	public final void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);

		activity = getActivity();
		rootView = getView();

		// 初始化界面
		titleView = ((TextView) rootView.findViewById(R.id.txt_title));
		titleView.setText(R.string.main_footer_msg);

		tabButton = ((TextView) rootView.findViewById(R.id.txt_tab_right));
		tabButton.setText(R.string.region_title_contact);
		tabButton.setBackgroundResource(R.drawable.textview_background);
		tabButton.setOnClickListener(this);

		tabIcon = ((ImageView) rootView.findViewById(2131230768));
		tabIcon.setVisibility(View.VISIBLE);
		tabIcon.setImageResource(R.drawable.notif_tab_icon_xb);
		tabIcon.setOnClickListener(this);

		chatListView = (ListView) rootView
				.findViewById(R.id.lvChatMsgListAppList);

		unreadBadge = (TextView) activity
				.findViewById(R.id.txt_unread_badge_msg);

		// 搜索框初始化
		this.searchEdit = ((EditText) rootView.findViewById(R.id.txtName));
		this.searchEdit.setHint(R.string.chat_findHistory);

		// 搜索框内容监听
		searchEdit.addTextChangedListener(new DebouncedTextWatcher(
				new ChatFilterListener(this)));

		// 清除搜索框内容
		this.clearSearchView = ((ImageView) activity
				.findViewById(R.id.imgClear));
		this.clearSearchView.setOnClickListener(this);

		unreadChats = new ArrayList<Chat>();
		tempView = activity.getLayoutInflater().inflate(2130903274, null);

		// 已登录时启动后台线程
		if (UiUtils.isLoggedIn()) {
			new PeriodicRefreshThread(this).start();
		}

		handler = new NavMessageHandler(this);
	}

	static void addFeedbackChat() {
		if (UiUtils.isLoggedIn()) {
			UserDetail user = ModelManager.getInstance().getAlbumStore().getUserDetail();
			if (user == null) {
				return;
			}
			// 取出反馈数据
			List<Chat> list1 = ModelManager.getInstance().getDataCache()
					.getChats("ACTION_NAME_CUSTOMER");
			// 反馈信息总未读消息数
			int unReadcount = 0;
			for (Chat chat1 : list1) {
				unReadcount = unReadcount + chat1.getUnReadNum();
			}
			// 生成反馈会话条目
			Chat chat = new Chat();
			chat.setMsgType(5);
			chat.setNickName("用户反馈");
			if ((list1 != null) && (list1.size() > 0)) {
				Chat chat1 = list1.get(0);
				chat.setContent(chat1.getContent());
				chat.setContentType(chat1.getContentType());
				chat.setSendTime(chat1.getSendTime());
			} else {
				chat.setContent("感谢您的反馈！");
			}
			chat.setSenderId(user.getUserID());
			chat.setUnReadNum(unReadcount);
			if (list1.size() > 0) {
				chats.add(1, chat);
			}
		}
	}

	/** 刷新聊天记录界面 */
	public static void refreshChats() {
		if (chats == null || chatAdapter == null)
			return;

		// 得到最新的聊天数据
		chats = ModelManager.getInstance().getDataCache()
				.getChats("ACTION_NAME_IM");
		addFeedbackChat();

		// 初始化聊天记录列表
		chatAdapter = new ChatListAdapter(activity, chats, activity, false);
		chatListView.setAdapter(chatAdapter);

		int unreadCount = 0;
		for (Chat chat : chats) {
			unreadCount = unreadCount + chat.getUnReadNum();
		}
		if (unreadCount > 0) {
			unreadBadge.setText(new StringBuilder(String.valueOf(unreadCount))
					.toString());
			unreadBadge.setVisibility(View.VISIBLE);
		} else {
			unreadBadge.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		new ChatListLoadThread(this).start();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.txt_tab_right:
			EventStatistics.umengStatistics(EventStatistics.EventEnum.TongXunLu);
			FriendsActivity.start(activity);
			break;

		case 2131230768:
			startActivity(new Intent(getActivity(),
					SelectContactsForGroupChat.class));
			break;

		case R.id.imgClear:
			searchEdit.setText("");
			break;
		}
	}
}
