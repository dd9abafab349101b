package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): the chat hub at
 * http://chat.example/signalr, in the long-polling wire format the client package
 * model/provider/signala speaks (its Transport describes it): connect, poll, send, abort.
 * A connection belongs to the user its Token header names. What one user sends to the
 * "messenger" hub lands in the mailbox of the user it is for and comes out of that user's
 * next poll, as the event the app listens to:
 * sendMessage -> addChatMessage (to ReceiverId), sendGroupChat -> receivedGroupChat (to the
 * other members of GroupId), sendFeedback -> addFeedback and sendCustomerServices ->
 * addCustomerServices (to ReceiverId, the service desk "0" when none is named). Each chat is
 * kept in the messages table with the next MsgId, the sender's id, name, icon and record, and the time
 * the hub took it; the reply to the sender is {"result": the stored chat}.
 * What the servers do on their own comes out of the polls too: {@link #tip} sends addMessageTip
 * (a friend request, an accepted request, a greeting: the chat's Type, Source, Content and the
 * Sender's UserDetail), {@link #postTip} sends it too (a like or comment on the user's post) and {@link #publicMessage} sends addGongZhongChatMessage (a post of a
 * public account, to each of its followers).
 */
final class Hub {
	static final String HOST = "chat.example";
	/** How long a poll waits for a message before it answers with none. */
	private static final long WAIT_MILLIS = 20000;

	private final Table users;
	private final Table groups;
	private final Table messages;
	/** connectionId -> user id. */
	private final Map<String, String> connections = new ConcurrentHashMap<String, String>();
	/** user id -> messages waiting for that user's next poll. */
	private final Map<String, BlockingQueue<JsonObject>> mailboxes = new ConcurrentHashMap<String, BlockingQueue<JsonObject>>();
	private final AtomicLong connectionIds = new AtomicLong();
	private final AtomicLong msgIds = new AtomicLong();
	/** addMessageTip's Type (ChatManager's broadcast): a friend request, a greeting, a request accepted; a post's comment, like, reply. */
	static final int FRIEND_REQUEST = 4, GREETING = 5, FRIEND_ADDED = 6, COMMENT = 1, LIKE = 2, REPLY = 3;
	private final Table links;

	Hub(Store store, Table users) {
		this.users = users;
		this.groups = store.table("groups").id("GroupId");
		this.messages = store.table("messages");
		this.links = store.table("links");
	}

	/** addMessageTip to a user, from another: Type, Source and Content as given, the sender's UserDetail as Sender. */
	void tip(String to, String from, int type, String source, String content) {
		JsonObject sender = users.byId(from);
		if (sender == null || users.byId(to) == null) {
			return;
		}
		JsonObject chat = new JsonObject();
		chat.addProperty("ReceiverId", to);
		chat.addProperty("Type", type);
		chat.addProperty("Source", Table.number(source) > 0 ? (int) Table.number(source) : 0);
		chat.addProperty("Content", content);
		chat.addProperty("InitiateUserId", type == FRIEND_ADDED ? to : from); // who asked: NewFriends shows "waiting" to the asker
		JsonObject detail = sender.deepCopy();
		detail.remove("Password");
		chat.add("Sender", detail);
		deliver(to, "addMessageTip", keep(from, chat, "tip"));
	}

	/**
	 * addMessageTip of a like or comment on a post (Type 1 a comment, 2 a like, 3 a reply to a comment) to a user other than
	 * the one who made it: the comment as Content, the post's DynamicId, text (DynamicContent) and first image (ImgUrl).
	 */
	void postTip(String to, String from, int type, JsonObject post, String content) {
		if (to == null || to.equals(from) || users.byId(from) == null || users.byId(to) == null) {
			return;
		}
		JsonObject chat = new JsonObject();
		chat.addProperty("ReceiverId", to);
		chat.addProperty("Type", type);
		chat.addProperty("Content", content);
		chat.add("DynamicId", post.get("DynamicId"));
		chat.add("DynamicContent", post.get("Comment"));
		JsonArray images = post.has("DynamicImages") ? post.getAsJsonArray("DynamicImages") : new JsonArray();
		chat.addProperty("ImgUrl", images.isEmpty() ? "" : Store.text(images.get(0)));
		deliver(to, "addMessageTip", keep(from, chat, "tip"));
	}

	/** addGongZhongChatMessage: a public account's post (its text and first image) to each user who follows the account. */
	void publicMessage(String from, String content, String image) {
		for (JsonObject follow : links.select(x -> "gongzhong".equals(Store.text(x.get("Kind"))) && from.equals(Store.text(x.get("TargetId"))))) {
			JsonObject chat = new JsonObject();
			chat.add("ReceiverId", follow.get("UserId"));
			chat.addProperty("Content", content);
			chat.addProperty("ImgUrl", image);
			deliver(Store.text(follow.get("UserId")), "addGongZhongChatMessage", keep(from, chat, "gongzhong"));
		}
	}

	void install(Backend b) {
		b.on(HOST, "/signalr/connect", this::connect);
		b.on(HOST, "/signalr/poll", this::poll);
		b.on(HOST, "/signalr/send", this::send);
		b.on(HOST, "/signalr/abort", this::abort);
	}

	private static Reply json(int code, JsonObject o) {
		return Reply.bytes(code, "application/json; charset=utf-8", Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
	}

	private static Reply refuse(int code, String why) {
		JsonObject o = new JsonObject();
		o.addProperty("error", why);
		return json(code, o);
	}

	private BlockingQueue<JsonObject> mailbox(String userId) {
		BlockingQueue<JsonObject> box = mailboxes.get(userId);
		if (box == null) {
			mailboxes.putIfAbsent(userId, new LinkedBlockingQueue<JsonObject>());
			box = mailboxes.get(userId);
		}
		return box;
	}

	private Reply connect(Request r) {
		if (r.user() == null) {
			return refuse(401, "no user for this Token");
		}
		String id = "c" + connectionIds.incrementAndGet();
		connections.put(id, Store.text(r.user().get("UserID")));
		JsonObject o = new JsonObject();
		o.addProperty("connectionId", id);
		return json(200, o);
	}

	private Reply poll(Request r) throws InterruptedException {
		String userId = connections.get(String.valueOf(r.get("connectionId")));
		if (userId == null) {
			return refuse(404, "unknown connection");
		}
		BlockingQueue<JsonObject> box = mailbox(userId);
		JsonArray out = new JsonArray();
		JsonObject first = box.poll(WAIT_MILLIS, TimeUnit.MILLISECONDS);
		if (first != null) {
			out.add(first);
			List<JsonObject> rest = new ArrayList<JsonObject>();
			box.drainTo(rest);
			for (JsonObject m : rest) {
				out.add(m);
			}
		}
		JsonObject o = new JsonObject();
		o.add("messages", out);
		return json(200, o);
	}

	private Reply abort(Request r) {
		connections.remove(String.valueOf(r.get("connectionId")));
		return json(200, new JsonObject());
	}

	private Reply send(Request r) {
		String userId = connections.get(String.valueOf(r.get("connectionId")));
		if (userId == null) {
			return refuse(404, "unknown connection");
		}
		JsonObject call = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
		String method = Store.text(call.get("method"));
		JsonArray args = call.has("args") ? call.getAsJsonArray("args") : new JsonArray();
		JsonObject chat = args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject().deepCopy() : new JsonObject();
		JsonObject result = new JsonObject();
		if ("sendMessage".equals(method)) {
			String to = Store.text(chat.get("ReceiverId"));
			if (to == null) {
				// a receipt (MsgIds, ChatIds, FeedBackIds of what arrived): nothing to pass on
				result.add("result", new JsonObject());
				return json(200, result);
			}
			JsonObject stored = keep(userId, chat, "chat");
			deliver(to, "addChatMessage", stored);
			result.add("result", stored);
		} else if ("sendGroupChat".equals(method)) {
			JsonObject group = groups.byId(Store.text(chat.get("GroupId")));
			if (group == null || !Chats.isMember(group, userId)) {
				return refuse(403, "not a member of this group");
			}
			JsonObject stored = keep(userId, chat, "group");
			for (JsonElement member : group.getAsJsonArray("GroupUsers")) {
				String memberId = Store.text(member.getAsJsonObject().get("UserId"));
				if (!userId.equals(memberId)) {
					deliver(memberId, "receivedGroupChat", stored);
				}
			}
			result.add("result", stored);
		} else if ("sendFeedback".equals(method) || "sendCustomerServices".equals(method)) {
			String to = Store.text(chat.get("ReceiverId"));
			if (to == null) {
				to = "0";
				chat.addProperty("ReceiverId", to);
			}
			boolean feedback = "sendFeedback".equals(method);
			JsonObject stored = keep(userId, chat, feedback ? "feedback" : "customer");
			deliver(to, feedback ? "addFeedback" : "addCustomerServices", stored);
			result.add("result", stored);
		} else {
			return refuse(400, "the messenger hub has no method " + method);
		}
		return json(200, result);
	}

	/** Stores the chat as sent by that user: next MsgId, sender's id, name, icon and record (Sender), time now. */
	private JsonObject keep(String senderId, JsonObject chat, String kind) {
		JsonObject sender = users.byId(senderId);
		chat.remove("Token");
		chat.remove("id");
		chat.addProperty("MsgId", msgIds.incrementAndGet());
		chat.addProperty("SenderId", senderId);
		if (sender != null) {
			chat.add("NickName", sender.get("NickName"));
			chat.add("Icon", sender.get("Icon"));
			chat.add("Sender", sender.deepCopy());
		}
		chat.addProperty("SendTime", Store.now());
		chat.addProperty("Kind", kind);
		messages.insert(chat);
		return chat.deepCopy();
	}

	private void deliver(String userId, String event, JsonObject chat) {
		JsonObject m = new JsonObject();
		m.addProperty("hub", "messenger");
		m.addProperty("method", event);
		JsonArray args = new JsonArray();
		args.add(chat.deepCopy());
		m.add("args", args);
		mailbox(userId).add(m);
	}
}
