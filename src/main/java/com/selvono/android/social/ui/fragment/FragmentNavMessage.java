package com.selvono.android.social.ui.fragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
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
import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.util.DebouncedTextWatcher;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.ChatCommunicationActivity;
import com.selvono.android.social.ui.FriendsActivity;
import com.selvono.android.social.ui.SelectContactsForGroupChat;
import com.selvono.android.social.ui.adapter.ChatListAdapter;
import com.selvono.android.social.ui.utils.AppUtils;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;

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

	private final MessageUpdateReceiver updateReceiver = new MessageUpdateReceiver();

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_nav_message,
				container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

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

		IntentFilter filter = new IntentFilter("ACTION_NAME_IM");
		filter.addAction("ACTION_NAME_IM_SAY_HELLO");
		filter.addAction("ACTION_NAME_CUSTOMER");
		filter.addAction("ACTION_NAME_INFORMATION");
		activity.registerReceiver(updateReceiver, filter);
	}

	@Override
	public final void onDestroy() {
		getActivity().unregisterReceiver(updateReceiver);
		super.onDestroy();
	}

	static void addFeedbackChat() {
		if (UiUtils.isLoggedIn()) {
			UserDetail user = ModelManager.getInstance().getAlbumStore().getCurrentUser();
			if (user == null) {
				return;
			}
			// 取出反馈数据
			List<Chat> feedbackChats = ModelManager.getInstance().getCacheStore()
					.getChats("ACTION_NAME_CUSTOMER");
			// 反馈信息总未读消息数
			int unReadcount = 0;
			for (Chat feedbackChat : feedbackChats) {
				unReadcount = unReadcount + feedbackChat.getUnReadNum();
			}
			// 生成反馈会话条目
			Chat chat = new Chat();
			chat.setMsgType(5);
			chat.setNickName("用户反馈");
			if ((feedbackChats != null) && (feedbackChats.size() > 0)) {
				Chat latest = feedbackChats.get(0);
				chat.setContent(latest.getContent());
				chat.setContentType(latest.getContentType());
				chat.setSendTime(latest.getSendTime());
			} else {
				chat.setContent("感谢您的反馈！");
			}
			chat.setSenderId(user.getUserID());
			chat.setUnReadNum(unReadcount);
			if (feedbackChats.size() > 0) {
				chats.add(Math.min(1, chats.size()), chat);
			}
		}
	}

	/** 刷新聊天记录界面 */
	public static void refreshChats() {
		if (chats == null || chatAdapter == null)
			return;

		// 得到最新的聊天数据
		chats = ModelManager.getInstance().getCacheStore()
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

	public static class MessageUpdateReceiver extends BroadcastReceiver {
		@SuppressWarnings("deprecation")
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("ACTION_NAME_INFORMATION")) {
				InformationMessage information = (InformationMessage) intent
						.getSerializableExtra("ACTION_NAME_INFORMATION");
				Vibrator vibrator = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(new long[] { 50, 300, 50, 200 }, -1);
				UIHelper.startRing(context);
				new AlertDialogBuilder(FragmentNavMessage.activity)
						.setTitle("楼吧资讯")
						.setMessage(information.getAbstract())
						.setPositiveButton("现在查看",
								new InfoDialogConfirmListener(this, information))
						.setNegativeButton("以后再说", new DialogDismissListener(this))
						.create().show();
			}

			if (intent.getAction().equals("1")) {
				Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
				FragmentNavMessage.pendingMsgIds = FragmentNavMessage.pendingMsgIds
						+ chat.getMsgId() + ",";
			}

			// 接收新消息
			else if (intent.getAction().equals("ACTION_NAME_IM")) {
				Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
				FragmentNavMessage.pendingImIds = FragmentNavMessage.pendingImIds
						+ chat.getId() + ",";
			}

			// 接收新问候
			else if (intent.getAction().equals("ACTION_NAME_IM_SAY_HELLO")) {
				Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
				FragmentNavMessage.pendingHelloIds = FragmentNavMessage.pendingHelloIds
						+ chat.getId() + ",";
			}

			// 更新聊天列表
			if ((intent.getAction().equals("1"))
					|| (intent.getAction().equals("ACTION_NAME_IM"))
					|| (intent.getAction().equals("ACTION_NAME_CUSTOMER"))) {

				if (FragmentNavMessage.chatListView != null) {
					Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");

					// 取出消息数据
					List<Chat> chats = ModelManager.getInstance().getCacheStore()
							.getChats("ACTION_NAME_IM");

					// 消息总未读消息数
					int unreadCount = 0;
					for (Chat c : chats) {
						unreadCount = unreadCount + c.getUnReadNum();
					}
					if (unreadCount > 0) {
						FragmentNavMessage.unreadBadge.setText(new StringBuilder(String
								.valueOf(unreadCount)).toString());
						FragmentNavMessage.unreadBadge.setVisibility(View.VISIBLE);
						FragmentNavMessage.titleView.setText(FragmentNavMessage.activity
								.getResources().getString(R.string.main_footer_msg)
								+ "(" + unreadCount + ")");
					} else {
						FragmentNavMessage.unreadBadge.setVisibility(View.INVISIBLE);
						FragmentNavMessage.titleView
								.setText(FragmentNavMessage.activity.getResources()
										.getString(R.string.main_footer_msg));
					}

					FragmentNavMessage.chats = ModelManager.getInstance()
							.getCacheStore().getChats("ACTION_NAME_IM");
					if (FragmentNavMessage.chats == null)
						FragmentNavMessage.chats = new ArrayList<Chat>();

					// 添加反馈信息
					FragmentNavMessage.addFeedbackChat();

					FragmentNavMessage.chatAdapter = new ChatListAdapter(context,
							FragmentNavMessage.chats, FragmentNavMessage.activity, false);
					FragmentNavMessage.chatListView.setAdapter(FragmentNavMessage.chatAdapter);

					// 判断发送者，避免短时间多次接收到同一发送者的消息造成反复弹出提示框
					if (AppUtils.sender.containsKey("all")) {// 最近一次提示后，不管是谁给发的消息，在5000毫秒内不再响应
						if ((System.currentTimeMillis() - AppUtils.sender
								.get("all")) <= 5000) {
							return;
						}
					}

					// 是群聊消息，以群为单位处理
					if (chat.getGroupId() != 0) {
						// 判断当前消息的群ID是否已存在于发送者列表，如果存在则判断上次接收是否在5000毫秒内
						if (AppUtils.sender.containsKey(chat.getGroupId() + "")) {
							if ((System.currentTimeMillis() - AppUtils.sender
									.get(chat.getGroupId() + "")) <= 5000) {
								return;
							}
						}

						// 设置Vibrator振动参数
						Vibrator vibrator = (Vibrator) context
								.getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(new long[] { 50, 300, 50, 200 }, -1);
						// 记录最近一次提示时间
						AppUtils.sender.put("all", System.currentTimeMillis());

						FragmentNavMessage.notificationManager = (NotificationManager) context
								.getSystemService(Context.NOTIFICATION_SERVICE);
						String title = "";
						String nickname = chat.getNickName();// 消息体中获取发送人昵称
						if (nickname == null) {
							title = "提示信息";
						} else {
							title = nickname
									+ context.getResources().getString(
											R.string.chat_say);
						}
						Notification notification = new Notification(
								R.drawable.ic_launcher, title,
								System.currentTimeMillis());
						String content = "";
						// 判断内容类型，如果不是文字，返回相应的提示
						if (chat.getContentType() == 1) {
							content = "图片文件";
						} else if (chat.getContentType() == 2) {
							content = "语音文件";
						} else if (chat.getContentType() == 3) {
							content = "资讯分享";
						} else if (chat.getContentType() == 4) {
							content = "记事本";
						} else if (chat.getContentType() == 5) {
							content = "相册";
						} else if (chat.getContentType() == 6) {
							content = "名片";
						} else {
							content = chat.getContent();
						}
						if (chat.getMsgType() == 0
								&& !AppUtils.sender.containsKey(chat.getGroupId()
										+ "")) {
							UIHelper.startRing(context);

							Intent notificationIntent = new Intent(context,
									ChatCommunicationActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("userId", chat.getSenderId());
							bundle.putString("nickName", chat.getNickName());
							bundle.putString("icon", chat.getIcon());
							bundle.putInt("groupChatId", chat.getGroupId());
							notificationIntent.putExtras(bundle);

							notificationIntent
									.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							PendingIntent pendingIntent = PendingIntent
									.getActivity(
											context,
											chat.getSessionId(),
											notificationIntent,
											PendingIntent.FLAG_UPDATE_CURRENT);
							notification = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher).setTicker(title)
									.setContentTitle(title).setContentText(content)
									.setContentIntent(pendingIntent).build();
							FragmentNavMessage.notificationManager
									.notify(chat.getSessionId(), notification);
						}

						if (AppUtils.sender.containsKey(chat.getGroupId() + "")) {
							AppUtils.sender.remove(chat.getGroupId() + "");
						}
					}

					// 单聊消息
					else if (chat.getGroupId() == 0 && chat.getSessionId() != 0) {
						// 判断发送者是否已存在于发送者列表，如果存在则判断上次接收是否在5000毫秒内
						if (AppUtils.sender.containsKey(chat.getSenderId())) {
							if ((System.currentTimeMillis() - AppUtils.sender
									.get(chat.getSenderId())) <= 5000) {// 5秒内同一发送者的消息，不做任何响应
								return;
							}
						}

						// 设置Vibrator振动参数
						Vibrator vibrator = (Vibrator) context
								.getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(new long[] { 50, 300, 50, 200 }, -1);
						UIHelper.startRing(context);
						// 记录最近一次提示时间
						AppUtils.sender.put("all", System.currentTimeMillis());

						FragmentNavMessage.notificationManager = (NotificationManager) context
								.getSystemService(Context.NOTIFICATION_SERVICE);
						String title = "";
						String nickname = chat.getNickName();// 消息体中获取发送人昵称
						if (nickname == null) {
							title = "提示信息";
						} else {
							title = nickname
									+ context.getResources().getString(
											R.string.chat_say);
						}
						Notification notification = new Notification(
								R.drawable.ic_launcher, title,
								System.currentTimeMillis());
						String content = "";
						// 判断内容类型，如果不是文字，返回相应的提示
						if (chat.getContentType() == 1) {
							content = "图片文件";
						} else if (chat.getContentType() == 2) {
							content = "语音文件";
						} else {
							content = chat.getContent();
						}
						if (chat.getMsgType() == 0
								&& !AppUtils.sender.containsKey(chat
										.getSenderId())) {

							Intent notificationIntent = new Intent(context,
									ChatCommunicationActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("userId", chat.getSenderId());
							bundle.putString("nickName", chat.getNickName());
							bundle.putString("icon", chat.getIcon());
							bundle.putInt("groupChatId", chat.getGroupId());
							notificationIntent.putExtras(bundle);

							notificationIntent
									.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							PendingIntent pendingIntent = PendingIntent
									.getActivity(
											context,
											chat.getSessionId(),
											notificationIntent,
											PendingIntent.FLAG_UPDATE_CURRENT);
							notification = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher).setTicker(title)
									.setContentTitle(title).setContentText(content)
									.setContentIntent(pendingIntent).build();
							FragmentNavMessage.notificationManager
									.notify(chat.getSessionId(), notification);
						}

						// 如果已经存在于map表中，则移除
						if (AppUtils.sender.containsKey(chat.getSenderId())) {
							AppUtils.sender.remove(chat.getSenderId());
						}
					}
				}
			}
		}
	}
}
