/*
 * Keeps the signed-in user's chats in an ORMLite table and mirrors them in an in-memory map of
 * sessions, each a list ordered newest first and keyed by a numeric id whose million-range encodes
 * the message kind. clearChats() loads stored chats into that map, replaces the single-thread
 * executor and starts the dispatcher thread. The static package helpers take the manager as an
 * argument, such as connect() registering hub events or executeMessageTask() queueing incoming
 * JSON. saveChat, updateChat and deleteChat write the database first and then patch the session
 * map, and saveChat can announce a chat by a broadcast whose action matches the id range getChats
 * reads back. Every read or write of the session map happens inside a synchronized method of this
 * instance.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.Build;
import android.os.Handler;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.GroupChatAllWrapper;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.entity.TopSession;
import com.selvono.android.social.model.entity.UserCustomer;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.ChatDao;
import com.selvono.android.social.model.face.ProgressListener;
import com.selvono.android.social.model.provider.signala.ConnectionHeaders;
import com.selvono.android.social.model.provider.signala.SignalRConnection;
import com.selvono.android.social.model.provider.signala.SignalRHubProxy;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.model.util.AppInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class ChatManager implements ChatDao {
	/**
	 * Incremented once per new session key and added to the range base, so ids are unique across
	 * all ranges, e.g. the first private key gets 1000001 and a later friend-request key 3000002.
	 */
	private int sessionCounter;
	/**
	 * Created at most once, by startDispatcher.
	 */
	private Thread dispatcherThread;
	/**
	 * Session key (range prefix plus group id, or two user ids) to the id assigned for it.
	 */
	private Map<String, Integer> sessionIds = new HashMap<String, Integer>();
	/**
	 * Insertion order matters: addToSession removes and re-puts a key, so the most recently
	 * touched session is last, and getChats prepends while iterating, which puts it first.
	 */
	private LinkedHashMap<Integer, List<Chat>> sessions = new LinkedHashMap<Integer, List<Chat>>();
	private UserCustomer customer = new UserCustomer();
	Context context;
	ThreadPoolExecutor executor;
	/**
	 * Set up empty by the constructor.
	 */
	ArrayList<Chat> pendingChats;
	/**
	 * Built on the main looper by startDispatcher; syncUserData sends it message 0.
	 */
	Handler handler;
	/**
	 * Set by connect and cleared by closeConnection.
	 */
	SignalRConnection connection;
	SignalRHubProxy hubProxy;
	/**
	 * User whose groups and user details were last loaded by syncUserData.
	 */
	String currentUserId;

	public ChatManager(Context context) {
		this.pendingChats = new ArrayList<Chat>();
		this.context = context;
	}

	/**
	 * Needs handler to exist already, which startDispatcher (run from clearChats) provides; with
	 * no login it does nothing at all.
	 */
	static void syncUserData(ChatManager manager) {
		Login login = ModelManager.getInstance().getAlbumStore().getLogin();
		if (login != null) {
			// Reload groups and friends only when the logged-in user changed
			if (!login.getUserID().equals(manager.currentUserId)) {
				String json = new ApiClient(manager.context).get(
						"http://chat.example/API/V2/Chat/GroupList", (Map) null,
						(Map) null);
				GroupChatAllWrapper wrapper = new Gson().fromJson(json,
						GroupChatAllWrapper.class);
				// A non-zero meta status throws before anything is saved, and currentUserId stays
				// unchanged, so the next call for the same user tries the load again.
				if (wrapper.getMeta().getStatus() != 0) {
					throw new RuntimeException();
				}
				ModelManager.getInstance().getNoticeStore()
						.saveGroupChats(wrapper.getResponse());
				UserDetailList userList = new UserProvider(manager.context)
						.getCurrentUserDetail();
				ModelManager.getInstance().getSettingStore()
						.saveUsers(userList.getResponse());
				manager.currentUserId = login.getUserID();
			}
			// Sent whenever a login exists, whether or not anything was reloaded.
			manager.handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Builds the hub connection with auth and version headers, attaches every event handler, then
	 * starts the transport; the handlers are all attached before start.
	 */
	static void connect(ChatManager manager, Login login)
			throws OperationApplicationException {
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Token", login.getToken());
		headers.put("API_VERSION", AppInfo.getVersionName(manager.context));
		String maxIds = getLastMsgIds();
		// getLastMsgIds returns null when a query throws, and then no MaxId header is sent.
		if (maxIds != null) {
			headers.put("MaxId", maxIds);
		}
		String maxIdQuery = "maxId=" + maxIds;
		manager.connection = new ChatConnectionListener(manager,
				"http://chat.example/signalr", manager.context,
				new ConnectionHeaders(headers));
		manager.hubProxy = manager.connection.createHubProxy("messenger");
		manager.hubProxy.on("addChatMessage", new ChatMessageListener(manager));
		manager.hubProxy.on("addFeedback", new FeedbackListener(manager));
		manager.hubProxy.on("addMessageTip", new MessageTipListener(manager));
		manager.hubProxy.on("receivedGroupChat", new GroupChatListener(manager));
		manager.hubProxy.on("addNewsTip", new NewsTipListener(manager));
		manager.hubProxy.on("addGongZhongChatMessage",
				new NoOpMessageListener(manager));
		manager.hubProxy.on("addCustomerServices",
				new CustomerServiceHandler(manager));
		manager.connection.getTransport().start();
	}

	/**
	 * Relies on executor, created by clearChats; its single worker runs message batches one at a
	 * time in submission order.
	 */
	static void executeMessageTask(ChatManager manager, int type,
			JSONArray array) {
		manager.executor.execute(new ChatMessageTask(manager, type, array));
	}

	/**
	 * Only users missing from the setting store are added; existing details are never overwritten
	 * here.
	 */
	static void saveGroupUsers(ArrayList<GroupUser> users) {
		for (GroupUser user : users) {
			if (ModelManager.getInstance().getSettingStore()
					.findUser(user.getUserId()) == null) {
				UserDetail detail = new UserDetail();
				detail.setUserID(user.getUserId());
				detail.setUserName(user.getUserName());
				detail.setRemarksName(user.getRemarkName());
				detail.setIcon(user.getIcon());
				detail.setNickName(user.getNickName());
				ModelManager.getInstance().getSettingStore().saveUser(detail);
			}
		}
	}

	/**
	 * Stamps the chat with its session id and puts it at the head of that session's list, creating
	 * the list on first use.
	 */
	private synchronized void addToSession(Chat chat) {
		int i = getSessionId(chat.getDbType(), chat.getSenderId(),
				chat.getReceiverId(), chat.getGroupId(), chat.getMsgType(),
				chat.getType());
		chat.setSessionId(i);
		List<Chat> list = this.sessions.get(i);
		if (list == null) {
			list = new ArrayList<Chat>();
		}
		list.add(0, chat);
		// Removing before put moves the key to the end of the LinkedHashMap order; put alone on an
		// existing key would keep its old position.
		this.sessions.remove(Integer.valueOf(i));
		this.sessions.put(i, list);
	}

	/**
	 * Removes the first chat with a matching database id; the session list for chat.getSessionId()
	 * must already exist.
	 */
	private synchronized void removeFromSession(Chat chat) {
		List<Chat> list = this.sessions.get(chat.getSessionId());
		for (Chat ch : list) {
			if (chat.getId() == ch.getId()) {
				list.remove(ch);
				break;
			}
		}
	}

	/**
	 * Replaces the matching chat at its current index, so the session keeps its order.
	 */
	private synchronized void replaceInSession(Chat chat) {
		List<Chat> list = this.sessions.get(chat.getSessionId());
		for (int i = 0; i < list.size(); ++i) {
			Chat ch = list.get(i);
			if (chat.getId() != ch.getId())
				continue;
			list.set(i, chat);
			break;
		}
	}

	// Session ids fall into ranges by message kind; prompts all share 7000000
	@Override
	public final synchronized int getSessionId(int dbType, String sender,
			String receiver, int groupId, int msgType, int type) {
		// Private and feedback chats (msgType 0 and 1) share the 1000000 base; unknown kinds fall
		// to base 0.
		int sessionId = 1000000;
		String key;
		switch (msgType) {
		case 0:
		case 1:
			break;
		case 2:
			switch (type) {
			case 5:
				sessionId = 5000000;
				break;
			case 4:
			case 6:
			case 9:
				sessionId = 3000000;
				break;
			case 1:
			case 2:
			case 3:
				sessionId = 7000000;
				break;
			default:
				sessionId = 0;
				break;
			}
			break;
		case 5:
			sessionId = 8000000;
			break;
		default:
			sessionId = 0;
			break;
		}
		// Prompts return 7000000 without a key, so every prompt lands in that one session.
		if (sessionId != 7000000) {
			String prefix = String.valueOf(sessionId);
			// A group key ignores users, e.g. group 7 in base 1000000 gives "1000000groupId7".
			if (groupId != 0) {
				key = String.valueOf(prefix) + "groupId" + groupId;
			} else {
				String firstUser = null;
				String secondUser = null;
				// dbType 1 orders sender then receiver and dbType 2 the reverse, so an outgoing
				// chat a to b and an incoming one b to a both build "1000000ab" and share a
				// session. Other dbType values leave both null and the key ends in "nullnull".
				switch (dbType) {
				case 1:
					firstUser = sender;
					secondUser = receiver;
					break;
				case 2:
					firstUser = receiver;
					secondUser = sender;
				}
				key = String.valueOf(prefix) + firstUser + secondUser;
			}
			// A new key takes base plus the incremented counter, e.g. base 1000000 with counter
			// going 4 to 5 gives 1000005; ids stay inside their range only while the counter is
			// under 1000000.
			if (this.sessionIds.containsKey(key)) {
				sessionId = this.sessionIds.get(key).intValue();
			} else {
				++this.sessionCounter;
				this.sessionIds.put(key, sessionId + this.sessionCounter);
				sessionId += this.sessionCounter;
			}
		}
		return sessionId;
	}

	// A group's session: the key made from its group id alone
	@Override
	public final int getSessionId(int groupId) {
		// Same key as a group chat saved with msgType 0, since dbType and users are ignored once
		// groupId is non-zero.
		return getSessionId(1, null, null, groupId, 0, 0);
	}

	/**
	 * Stops the transport and drops the reference; a later connect builds a fresh connection.
	 */
	final void closeConnection() {
		synchronized (this) {
			if (connection != null) {
				connection.getTransport().stop();
				connection = null;
			}
		}
	}

	/**
	 * sessionCounter is not reset, so ids handed out after this differ from earlier ones.
	 */
	private synchronized void clearCaches() {
		sessionIds.clear();
		sessions.clear();
	}

	@Override
	public final Chat sendChat(Activity activity,
			Callback<Chat> callback, int groupId, String receiverId,
			int contentType, String content, String attributeSeconds,
			ProgressListener progressListener, boolean skipSave, int chatId,
			boolean needSend, int dbType) {
		Chat chat;
		if (dbType == 1) {
			chat = new Chat();
			chat.setCityName(ModelManager.getInstance().getMessageStore()
					.getCurrentCity().getName());
			chat.setDevice("手机型号:" + Build.BRAND + Build.MODEL + "\n" + "系统版本号:"
					+ Build.VERSION.RELEASE);
			chat.setMsgType(5);
			chat.setDbType(1);
			chat.setToken(ModelManager.getInstance().getAlbumStore()
					.getLogin().getToken());
			chat.setIsCustomer(dbType);
			chat.setSendTime(AppUtils2.currentTimestamp());
			chat.setStatus(1);
			if (!needSend)
				chat.setStatus(2);
			chat.setRead(1);
			chat.setSenderId(ModelManager.getInstance().getAlbumStore()
					.getLogin().getUserID());
			chat.setGroupId(groupId);
			chat.setReceiverId(groupId + "");
			chat.setContentType(contentType);
			chat.setContent(content);
			chat.setPlay(true);
			chat.setId(chatId);
			if (!skipSave) {
				saveChat(chat, false);
			}
			chat.setContent(content);
			new ChatSendThread(this, chat, content, contentType, activity,
					progressListener, needSend, "sendCustomerServices",
					callback).start();
		} else {
			chat = new Chat();
			String actionName = "sendMessage";
			// Receiver "0" marks feedback (msgType 1); otherwise a non-zero groupId selects the
			// group action.
			if ("0".equals(receiverId)) {
				actionName = "sendFeedback";
				chat.setMsgType(1);
			} else {
				if (groupId == 0) {
					actionName = "sendMessage";
				} else {
					actionName = "sendGroupChat";
				}
				chat.setMsgType(0);
			}
			if (chat.getMsgType() == 1) {
				chat.setCityName(ModelManager.getInstance().getMessageStore()
						.getCurrentCity().getName());
				chat.setDevice("手机型号:" + Build.BRAND + Build.MODEL + "\n系统版本号:"
						+ Build.VERSION.RELEASE);
			}
			chat.setDbType(1);
			chat.setToken(ModelManager.getInstance().getAlbumStore()
					.getLogin().getToken());
			chat.setSendTime(AppUtils2.currentTimestamp());
			chat.setStatus(1);
			if (!needSend)
				chat.setStatus(2);
			chat.setRead(1);
			chat.setSenderId(ModelManager.getInstance().getAlbumStore()
					.getLogin().getUserID());
			chat.setGroupId(groupId);
			chat.setReceiverId(receiverId);
			chat.setContentType(contentType);
			chat.setContent(content);
			chat.setAttributeSeconds(attributeSeconds);
			chat.setPlay(true);
			chat.setId(chatId);
			if (!skipSave) {
				saveChat(chat, false);
			}
			new ChatMessageSender(this, contentType, content, chat, activity,
					progressListener, needSend, actionName,
					callback).start();
		}
		return chat;
	}

	static void addFeedbackReply(ChatManager manager) {
		// Stored locally as an incoming feedback chat from "0" and broadcast; read 2 counts as
		// unread, because unread scans stop only at read 1.
		Chat chat = new Chat();
		chat.setMsgType(1);
		chat.setDbType(2);
		chat.setSendTime(AppUtils2.currentTimestamp());
		chat.setRead(2);
		chat.setSenderId("0");
		chat.setReceiverId(ModelManager.getInstance().getAlbumStore()
				.getLogin().getUserID());
		chat.setContentType(0);
		chat.setContent("您的反馈已收到，感谢您对邻舍的支持。");
		manager.saveChat(chat, true);
	}

	@Override
	public final void sendGroupNotice(int groupId, int contentType, String content, boolean notify) {
		// Stored as an incoming group chat from "0"; saveChat drops it when the group is not in
		// the notice store.
		Chat chat = new Chat();
		chat.setMsgType(0);
		chat.setDbType(2);
		chat.setGroupId(groupId);
		chat.setSendTime(AppUtils2.currentTimestamp());
		chat.setRead(1);
		chat.setSenderId("0");
		chat.setReceiverId(ModelManager.getInstance().getAlbumStore()
				.getLogin().getUserID());
		chat.setContentType(contentType);
		chat.setContent(content);
		saveChat(chat, notify);
	}

	/**
	 * Saves the sender's details, drops group chats for unknown groups, then inserts the row and
	 * adds it to its session. Chats with source 1 or 3 are not stored or added, but are still
	 * broadcast when notify is set. Any exception is swallowed; since addToSession follows create,
	 * a failed insert leaves the session map unchanged.
	 */
	public final void saveChat(Chat chat, boolean notify) {
		try {
			if (chat.getSender() != null) {
				ModelManager.getInstance().getSettingStore()
						.saveUser(chat.getSender());
			}
			if (chat.getMsgType() == 0) {
				int groupId = chat.getGroupId();
				if ((groupId != 0)
						&& (null == ModelManager.getInstance()
								.getNoticeStore().getGroupChat(groupId)))
					return;
			}
			if (chat.getMsgType() == 5) {
				chat.setIsCustomer(1);
				if ((chat.getSource() != 1) && (chat.getSource() != 3)) {
					MyDatabase.getChatDao().create(chat);
					addToSession(chat);
				}
				if (notify)
					sendChatBroadcast(chat);
			} else {
				if (chat.getSource() != 1 && chat.getSource() != 3) {
					MyDatabase.getChatDao().create(chat);
					addToSession(chat);
				}
				if (notify)
					sendChatBroadcast(chat);
			}
		} catch (Exception e) {
		}
	}

	static void broadcastChat(ChatManager manager, Chat chat) {
		manager.sendChatBroadcast(chat);
	}

	/**
	 * Chooses the action by the same msgType/type split as getSessionId, so a receiver can reload
	 * with getChats for that action; kinds with no action send nothing.
	 */
	private void sendChatBroadcast(Chat chat) {
		Intent intent = null;
		switch (chat.getMsgType()) {

		case 0:
		case 1:
			intent = new Intent("ACTION_NAME_IM");

			break;
		case 2:
			switch (chat.getType()) {
			case 5:
				intent = new Intent(
						"ACTION_NAME_IM_SAY_HELLO");
				break;
			case 4:
			case 6:
			case 9:
				if (chat.getSource() == 1) {
					intent = new Intent(
							"ACTION_NAME_IM_ADDFRIEND_REQUEST_ANYIAN");
					// An accepted friend request (type 6, source 1) with a known sender also sends
					// a separate friend-added broadcast, which has no package set.
					if (chat.getType() == 6) {
						if (chat.getSender() != null) {
							Intent friendIntent = new Intent(
									"ACTION_NAME_FRIEND_ADD");
							friendIntent.putExtra(
									"UserDetail",
									chat.getSender());
							this.context.sendBroadcast(friendIntent);
						}
					}
				} else if (chat.getSource() == 3) {
					intent = new Intent(
							"ACTION_NAME_IM_ADDFRIEND_REQUEST_YAOYIYAO");
				} else {
					intent = new Intent(
							"ACTION_NAME_IM_ADDFRIEND_REQUEST");
				}
				break;
			case 1:
			case 2:
			case 3:
				intent = new Intent("ACTION_NAME_IM_PROMPT");
				break;
			}
			break;
		case 5:
			intent = new Intent("ACTION_NAME_CUSTOMER");
			break;
		}

		if (intent == null)
			return;
		intent.putExtra("EXTRA_CHAT", chat);
		// Limits delivery to receivers inside this app's package.
		intent.setPackage(this.context.getPackageName());
		this.context.sendBroadcast(intent);
	}

	@Override
	public final void deleteChat(Chat chat) {
		try {
			MyDatabase.getChatDao().deleteById(chat.getId());
			removeFromSession(chat);
		} catch (Exception e) {
		}
	}

	static void saveChatUpdate(ChatManager manager, Chat chat) {
		manager.updateChat(chat);
	}

	void updateChat(Chat chat) {
		try {
			MyDatabase.getChatDao().update(chat);
			replaceInSession(chat);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns null when no row has that id or the lookup throws.
	 */
	static Chat queryChat(int id) {
		Chat chat = null;
		try {
			Dao<Chat, Integer> chatDao = MyDatabase.getChatDao();
			chat = chatDao.queryForId(id);
		} catch (Exception e) {
		}
		return chat;
	}

	@Override
	public final void updateChatAvatar(String receiverId, String content) {
		Login login = ModelManager.getInstance().getAlbumStore()
				.getLogin();
		if (login != null) {
			Chat chat = new Chat(login.getUserID());
			chat.setMsgType(2);
			chat.setType(4);
			chat.setDbType(1);
			chat.setSendTime(AppUtils2.currentTimestamp());
			chat.setStatus(2);
			chat.setRead(1);
			chat.setSenderId(ModelManager.getInstance().getAlbumStore()
					.getLogin().getUserID());
			chat.setReceiverId(receiverId);
			chat.setContentType(0);
			chat.setContent(content);
			saveChat(chat, false);
		}
	}

	@Override
	public final void setChatNotified(String receiverId, String content) {
		Login login = ModelManager.getInstance().getAlbumStore()
				.getLogin();
		if (login != null) {
			Chat chat = new Chat(login.getUserID());
			chat.setMsgType(2);
			chat.setType(5);
			chat.setDbType(1);
			chat.setSendTime(AppUtils2.currentTimestamp());
			chat.setStatus(2);
			chat.setRead(1);
			chat.setSenderId(ModelManager.getInstance().getAlbumStore()
					.getLogin().getUserID());
			chat.setReceiverId(receiverId);
			chat.setContentType(0);
			chat.setContent(content);
			saveChat(chat, false);
		}
	}

	@Override
	public final void updateChatContent(int groupId, int contentType,
			String content, boolean notify) {
		Login login = ModelManager.getInstance().getAlbumStore()
				.getLogin();
		if (login != null) {
			Chat chat = new Chat(login.getUserID());
			chat.setMsgType(0);
			chat.setDbType(1);
			chat.setSendTime(AppUtils2.currentTimestamp());
			chat.setStatus(2);
			chat.setRead(1);
			chat.setSenderId(ModelManager.getInstance().getAlbumStore()
					.getLogin().getUserID());
			chat.setGroupId(groupId);
			chat.setContentType(contentType);
			chat.setContent(content);
			saveChat(chat, notify);
		}
	}

	@Override
	public final void updateChat(int chatId, int type) {
		Chat chat = queryChat(chatId);
		chat.setType(type);
		updateChat(chat);
	}

	@Override
	public final void updateChatName(int id, String initiateUserId) {
		Chat chat = queryChat(id);
		chat.setInitiateUserId(initiateUserId);
		updateChat(chat);
	}

	@Override
	public final synchronized List<Chat> getChats(String action) {
		int upper = 0;
		int lower = upper;
		ArrayList<Chat> result = new ArrayList<Chat>();
		if (action.equals("ACTION_NAME_IM")) {
			upper = 2000000;
			lower = 1000000;
		}
		if (action.equals("ACTION_NAME_CUSTOMER")) {
			upper = 9000000;
			lower = 8000000;
		}
		// Prompts occupy exactly one id, so both bounds are 7000000.
		if (action.equals("ACTION_NAME_IM_PROMPT")) {
			upper = 7000000;
			lower = upper;
		}
		if (action.equals("ACTION_NAME_IM_ADDFRIEND_REQUEST")) {
			upper = 4000000;
			lower = 3000000;
		}
		if (action.equals("ACTION_NAME_IM_SAY_HELLO")) {
			upper = 6000000;
			lower = 5000000;
		}
		// Latest chat of every session whose id lies in the action's range
		Iterator<Integer> keyIterator = this.sessions.keySet().iterator();
		while (keyIterator.hasNext()) {
			Integer key = keyIterator.next();
			if ((key.intValue() < lower) || (key.intValue() > upper))
				continue;
			List<Chat> sessionChats = this.sessions.get(key.intValue());
			if ((sessionChats != null) && (sessionChats.size() != 0)) {
				Chat chat = sessionChats.get(0);
				result.add(0, chat);
			}
		}
		Iterator<Chat> chatIterator;
		// For greetings the list becomes every incoming chat (dbType other than 1) of the matched
		// sessions, sorted with ChatIdComparator, instead of one chat per session.
		if (action.equals("ACTION_NAME_IM_SAY_HELLO")) {
			if (result.size() != 0) {
				ArrayList<Chat> allChats = new ArrayList<Chat>();
				chatIterator = result.iterator();
				while (chatIterator.hasNext()) {
					Chat chat = chatIterator.next();
					List<Chat> sessionChats = this.sessions
							.get(Integer.valueOf(chat.getSessionId()));
					allChats.addAll(sessionChats);
				}
				ArrayList<Chat> sentChats = new ArrayList<Chat>();
				chatIterator = allChats.iterator();
				while (chatIterator.hasNext()) {
					Chat chat = chatIterator.next();
					if (chat.getDbType() != 1)
						continue;
					sentChats.add(chat);
				}
				chatIterator = sentChats.iterator();
				while (chatIterator.hasNext()) {
					Chat chat = chatIterator.next();
					allChats.remove(chat);
				}
				Collections.sort(allChats, new ChatIdComparator(this));
				result.clear();
				result.addAll(allChats);
			}
		}
		// Pins are read in ascending id order and each pinned session's chat is moved to the
		// front, so the pin with the highest id ends up first.
		if (action.equals("ACTION_NAME_IM")) {
			List<TopSession> topSessions = getTopSessions();
			if ((topSessions != null) && (topSessions.size() > 0)) {
				Iterator<TopSession> sessionIterator = topSessions.iterator();
				while (sessionIterator.hasNext()) {
					TopSession topSession = sessionIterator.next();
					int k = getSessionId(topSession.getDbType(),
							topSession.getSenderId(),
							topSession.getReceiverId(),
							topSession.getGroupId(),
							topSession.getMsgType(),
							topSession.getType());
					List<Chat> sessionChats = this.sessions.get(k);
					if ((sessionChats == null)
							|| (sessionChats.size() == 0))
						continue;
					Chat topChat = null;
					chatIterator = result.iterator();
					while (chatIterator.hasNext()) {
						Chat chat = chatIterator.next();
						if (chat.getSessionId() != k)
							continue;
						topChat = chat;
						break;
					}
					if (topChat != null) {
						result.remove(topChat);
						result.add(0, topChat);
					}
				}
			}
		}
		// A feedback chat is finally moved ahead of everything, including pins; only when there is
		// none is a placeholder chat from "0" put first.
		if ((action.equals("ACTION_NAME_IM"))
				&& (result.size() != 0)) {
			Chat feedbackChat = null;
			chatIterator = result.iterator();
			while (chatIterator.hasNext()) {
				Chat chat = chatIterator.next();
				if (chat.getMsgType() == 1) {
					feedbackChat = chat;
					break;
				}
			}
			if (feedbackChat != null) {
				result.remove(feedbackChat);
				result.add(0, feedbackChat);
				return result;
			}
			Chat placeholder = new Chat();
			placeholder.setMsgType(0);
			placeholder.setDbType(2);
			placeholder.setSenderId("0");
			placeholder.setReceiverId(ModelManager.getInstance()
					.getAlbumStore().getLogin().getUserID());
			result.add(0, placeholder);
		}
		return result;
	}

	/**
	 * Pins of the current login in ascending id; null when the query throws.
	 */
	private static List<TopSession> getTopSessions() {
		List<TopSession> topSessions = null;
		try {
			Dao<TopSession, Integer> topSessionDao = MyDatabase
					.getTopSessionDao();
			PreparedQuery<TopSession> query = topSessionDao
					.queryBuilder().orderBy("id", true).where()
					.eq("userId", ModelManager.getInstance().getAlbumStore().getLogin().getUserID())
					.prepare();
			topSessions = topSessionDao.query(query);
		} catch (Exception e) {
		}
		return topSessions;
	}

	@Override
	public final List<Chat> getUnreadChats(String action) {
		List<Chat> result = new ArrayList<Chat>();
		List<Chat> latestChats = getChats(action);
		if ((latestChats == null) || (latestChats.size() == 0)) {
			return result;
		}
		if (action.equals("ACTION_NAME_IM_SAY_HELLO")) {
			for (Chat chat : latestChats) {
				if (chat.getRead() == 1) {
					break;
				}
				result.add(chat);
			}
			return result;
		}
		for (Chat chat : latestChats) {
			List<Chat> unread = getUnreadChats(chat.getSessionId());
			if ((unread == null) || (unread.size() == 0)) {
				continue;
			}
			result.addAll(unread);
		}
		return result;
	}

	@Override
	public final synchronized List<Chat> getChatList(int sessionId) {
		markSessionRead(sessionId);
		return sessions.get(sessionId);
	}

	@Override
	public final synchronized List<Chat> getUnreadChats(int sessionId) {
		ArrayList<Chat> list1 = new ArrayList<Chat>();
		List<Chat> list2 = sessions.get(sessionId);
		if (list2 != null) {
			Iterator<Chat> iterator = list2.iterator();
			while (iterator.hasNext()) {
				Chat chat = iterator.next();
				if (chat.getRead() == 1)
					break;
				list1.add(chat);
			}
		}
		return list1;
	}

	@Override
	public final void clearChats(String action) {
		List<Chat> list = getChats(action);
		if ((list != null) && (list.size() != 0)) {
			for (Chat chat : list) {
				deleteSession(chat.getSessionId());
			}
		}
	}

	@Override
	public final synchronized void deleteSession(int sessionId) {
		Collection<Integer> ids;
		List<Chat> list;
		try {
			list = sessions.get(sessionId);
			if (null != list && list.size() != 0) {
				ids = new ArrayList<Integer>();
				for (Chat chat : list) {
					ids.add(Integer.valueOf(chat.getId()));
				}
				MyDatabase.getChatDao().deleteIds(ids);
				list.clear();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public final void markRead(String action) {
		List<Chat> list = getChats(action);
		if ((list == null) || (list.size() == 0)) {
			return;
		}
		// The greeting list is flat and sorted, so marking stops at the first chat already read.
		if (action.equals("ACTION_NAME_IM_SAY_HELLO")) {
			for (Chat chat : list) {
				if (chat.getRead() == 1)
					return;
				Chat stored = queryChat(chat.getId());
				stored.setRead(1);
				updateChat(stored);
			}
			return;
		}
		for (Chat chat : list) {
			markSessionRead(chat.getSessionId());
		}
	}

	/**
	 * Each chat is re-read from the database, set to read 1 and written back; replaceInSession
	 * only calls set on this list, which does not change its size, so the loop keeps iterating
	 * without a ConcurrentModificationException.
	 */
	@Override
	public final synchronized void markSessionRead(int sessionId) {
		List<Chat> list = this.sessions.get(sessionId);
		if ((list == null) || (list.size() == 0)) {
			return;
		}
		// Unread chats are at the head of the session list
		for (Chat chat : list) {
			if (chat.getRead() == 1)
				return;
			Chat stored = queryChat(chat.getId());
			stored.setRead(1);
			updateChat(stored);
		}
	}

	@Override
	public final void onLogout() {
		closeConnection();
		clearCaches();
	}

	@Override
	public final int getUnreadCount(String receiverId, int groupId) {
		int i = 0;
		if ((receiverId != null) && ("0".equals(receiverId)))
			i = 1;
		return getSessionId(1,
				ModelManager.getInstance().getAlbumStore().getLogin()
						.getUserID(), receiverId, groupId, i, 0);
	}

	@Override
	public final int getChatStatus(int groupId) {
		// A null receiver with non-zero groupId resolves to the group's session id.
		return getUnreadCount(null, groupId);
	}

	/**
	 * Deletes the newest chat and saves it again, which re-adds it through addToSession and moves
	 * the session key to the end of the map order, so getChats lists it first again. No broadcast
	 * is sent.
	 */
	private synchronized void reinsertSession(int sessionId) {
		List<Chat> list = this.sessions.get(sessionId);
		if ((list != null) && (list.size() != 0)) {
			Chat chat = list.get(0);
			deleteChat(chat);
			saveChat(chat, false);
		}
	}

	@Override
	public final synchronized void setChatRead(int sessionId,
			boolean promoted) {
		List<Chat> list = this.sessions.get(sessionId);
		if ((list == null) || (list.size() == 0)) {
			return;
		}
		try {
			if (promoted) {
				if (!isChatExist(sessionId)) {
					Chat chat = list.get(0);
					TopSession topSession = new TopSession();
					topSession.setUserId(ModelManager.getInstance().getAlbumStore().getLogin().getUserID());
					topSession.setDbType(chat.getDbType());
					topSession.setSenderId(chat.getSenderId());
					topSession.setReceiverId(chat.getReceiverId());
					topSession.setGroupId(chat.getGroupId());
					topSession.setMsgType(chat.getMsgType());
					topSession.setType(chat.getType());
					MyDatabase.getTopSessionDao().createOrUpdate(
							topSession);
				}
			} else if (isChatExist(sessionId)) {
				Dao<TopSession, Integer> chatTopSessionDao = MyDatabase
						.getTopSessionDao();
				List<TopSession> topSessions = getTopSessions();
				int i = 0;
				if ((topSessions != null) && (topSessions.size() != 0)) {
					for (TopSession topSession : topSessions) {
						int j = getSessionId(topSession.getDbType(),
								topSession.getSenderId(),
								topSession.getReceiverId(),
								topSession.getGroupId(),
								topSession.getMsgType(),
								topSession.getType());
						if (j != sessionId)
							continue;
						i = topSession.getId();
						break;
					}
				}
				chatTopSessionDao.deleteById(i);
				reinsertSession(sessionId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final boolean isChatExist(int sessionId) {
		List<TopSession> topSessions = getTopSessions();
		if ((topSessions == null) || (topSessions.size() == 0))
		{
			return false;
		}
		for (TopSession topSession : topSessions) {
			int i = getSessionId(topSession.getDbType(),
					topSession.getSenderId(),
					topSession.getReceiverId(),
					topSession.getGroupId(), topSession.getMsgType(),
					topSession.getType());
			if (i == sessionId)
				return true;
		}
		return false;
	}

	@Override
	public final void markPlayed(int id) {
		Chat chat = queryChat(id);
		chat.setPlay(true);
		updateChat(chat);
	}

	/**
	 * Queued on the same single-worker executor as chat batches, so both kinds of work run in
	 * order.
	 */
	static void executeInformationTask(ChatManager manager, JSONArray array) {
		manager.executor.execute(new InformationMessageRunnable(manager, array));
	}

	static void broadcastInformation(ChatManager manager,
			InformationMessage message) {
		Intent intent = null;
		// Only msgType 3 is broadcast; the intent has no package set and uses the action name as
		// its extra key.
		switch (message.getMsgType()) {
		case 3:
			intent = new Intent("ACTION_NAME_INFORMATION");
			break;
		default:
			break;
		}
		if (intent == null)
			return;
		intent.putExtra("ACTION_NAME_INFORMATION", message);
		manager.context.sendBroadcast(intent);
	}

	@Override
	public final Chat findChat(String msgIds, String chatIds,
			String feedBackIds) {
		Chat chat = null;
		if (UiUtils.isLoggedIn()) {
			chat = new Chat();
			chat.setDbType(1);
			chat.setToken(ModelManager.getInstance().getAlbumStore()
					.getLogin().getToken());
			chat.setSendTime(AppUtils2.currentTimestamp());
			chat.setStatus(1);
			chat.setMsgIds(msgIds);
			chat.setChatIds(chatIds);
			chat.setFeedBackIds(feedBackIds);
			new SendChatThread(this, chat, "sendMessage").start();
		}
		return chat;
	}

	/**
	 * Returns 0 when the query throws.
	 */
	public static int countChatsByMsgId(Chat chat) {
		int i = 0;
		try {
			Dao<Chat, Integer> chatDao = MyDatabase.getChatDao();
			i = chatDao.queryForEq("MsgId", chat.getMsgId()).size();
		} catch (Exception e) {
		}
		return i;
	}

	/**
	 * Builds four comma-separated highest MsgIds of incoming chats: private, group, prompt,
	 * feedback, with "0" for an empty kind, e.g. "120,0,45,3". Returns null if any query throws.
	 */
	static String getLastMsgIds() {
		String result = null;
		try {
			StringBuilder builder = new StringBuilder();
			PreparedQuery<Chat> groupQuery0 = MyDatabase.getChatDao()
					.queryBuilder().orderBy("MsgId", false)
					.limit(Long.valueOf(1L)).where().eq("MsgType", 0).and()
					.eq("GroupId", 0).and().eq("dbType", 2).prepare();
			List<Chat> privateChats = MyDatabase.getChatDao().query(
					groupQuery0);
			if ((privateChats == null) || (privateChats.size() == 0))
				builder.append("0");
			else
				builder.append(privateChats.get(0).getMsgId());
			builder.append(",");
			PreparedQuery<Chat> groupQuery = MyDatabase.getChatDao()
					.queryBuilder().orderBy("MsgId", false)
					.limit(Long.valueOf(1L)).where().eq("MsgType", 0).and()
					.ne("GroupId", 0).and().eq("dbType", 2).prepare();
			List<Chat> groupChats = MyDatabase.getChatDao().query(groupQuery);
			if ((groupChats == null) || (groupChats.size() == 0))
				builder.append("0");
			else
				builder.append(groupChats.get(0).getMsgId());
			builder.append(",");
			PreparedQuery<Chat> groupQuery2 = MyDatabase.getChatDao()
					.queryBuilder().orderBy("MsgId", false)
					.limit(Long.valueOf(1L)).where().eq("MsgType", 2).and()
					.eq("dbType", 2).prepare();
			List<Chat> promptChats = MyDatabase.getChatDao().query(groupQuery2);
			if ((promptChats == null) || (promptChats.size() == 0))
				builder.append("0");
			else
				builder.append(promptChats.get(0).getMsgId());
			builder.append(",");
			PreparedQuery<Chat> groupQuery3 = MyDatabase.getChatDao()
					.queryBuilder().orderBy("MsgId", false)
					.limit(Long.valueOf(1L)).where().eq("MsgType", 1).and()
					.eq("dbType", 2).prepare();
			List<Chat> feedbackChats = MyDatabase.getChatDao().query(groupQuery3);
			if ((feedbackChats == null) || (feedbackChats.size() == 0))
				builder.append("0");
			else
				builder.append(feedbackChats.get(0).getMsgId());
			result = builder.toString();
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public final void clearChats() {
		List<Chat> list;
		Chat chat;
		try {
			Login login = ModelManager.getInstance().getAlbumStore()
					.getLogin();
			if (login != null) {
				PreparedQuery<Chat> countQuery = MyDatabase.getChatDao()
						.queryBuilder().setCountOf(true).where()
						.eq("userId", login.getUserID()).prepare();
				long count = MyDatabase.getChatDao().countOf(countQuery);
				PreparedQuery<Chat> trimQuery;
				List<Chat> oldChats;
				// Trim the oldest non-feedback chats once the history grows too large
				if (count >= 2000L) {
					trimQuery = MyDatabase.getChatDao().queryBuilder()
							.orderBy("id", true).limit(Long.valueOf(count - 1000L))
							.selectColumns("id").where().ne("MsgType", 1)
							.and().eq("userId", login.getUserID())
							.prepare();
					oldChats = MyDatabase.getChatDao().query(trimQuery);
					MyDatabase.getChatDao().delete(oldChats);
				}
				PreparedQuery<Chat> query = MyDatabase.getChatDao()
						.queryBuilder().orderBy("id", true).where()
						.eq("userId", login.getUserID()).prepare();
				list = MyDatabase.getChatDao().query(query);
				// An empty history gets a welcome feedback chat, left unread when
				// Constants.ISREGISTER is set.
				if ((list == null) || (list.size() == 0)) {
					chat = new Chat();
					chat.setMsgType(1);
					chat.setDbType(2);
					chat.setSendTime(AppUtils2.currentTimestamp());
					if (Constants.ISREGISTER)
						chat.setRead(2);
					else
						chat.setRead(1);
					chat.setSenderId("0");
					chat.setReceiverId(ModelManager.getInstance()
							.getAlbumStore().getLogin().getUserID());
					chat.setContentType(0);
					chat.setContent("感谢您使用邻舍。如果您在使用过程中有任何的问题或建议，记得给我发信反馈哦。");
					saveChat(chat, true);
				} else {
					// Rows come in ascending id and each is prepended, leaving every session
					// newest first. Status 1 becomes 3 only in the loaded objects; the rows keep
					// their status.
					for (Chat storedChat : list) {
						if (storedChat.getStatus() == 1)
							storedChat.setStatus(3);
						addToSession(storedChat);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// shutdown lets already-queued tasks finish on the old executor; the new one has a single
		// worker and an unbounded queue.
		if (this.executor != null)
			this.executor.shutdown();
		this.executor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		startDispatcher();
	}

	private synchronized void startDispatcher() {
		// Runs only once per manager, so later clearChats calls reuse the existing handler and
		// thread.
		if (this.dispatcherThread == null) {
			this.handler = new ConnectionStateHandler(this, context.getMainLooper());
			this.dispatcherThread = new PollingThread(this);
			this.dispatcherThread.start();
		}
	}

}
