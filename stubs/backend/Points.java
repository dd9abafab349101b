package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): the points ("JiFen") of
 * api.example/API/V2/JiFen/*. Every gain or spending is a row {UserId, TypeId, Score, Content,
 * AddDate} of the "points" table; a user's balance is their sum. The rules (pointrules: Id, Name,
 * JFenShu ...) say what each kind of gain is worth; rule 1 is the daily sign-in, rule 2 the invite.
 * Prizes (prizes: Id, Name, Score, Rest ...) are bought with points (redemptions).
 */
final class Points {
	static final String SIGN_IN = "1";
	static final String INVITE = "2";
	static final String ENTER_CODE = "4";
	static final int NOT_ENOUGH = 1000201;

	private final Store store;
	private final Table points;
	private final Table rules;
	private final Table prizes;

	Points(Store store) {
		this.store = store;
		points = store.table("points");
		rules = store.table("pointrules");
		prizes = store.table("prizes");
	}

	private static String id(JsonObject user) {
		return Store.text(user.get("UserID"));
	}

	private List<JsonObject> rows(String user, String type) {
		return points.select(row -> user.equals(Store.text(row.get("UserId")))
				&& (type == null || type.equals(Store.text(row.get("TypeId")))));
	}

	int balance(String user) {
		int sum = 0;
		for (JsonObject row : rows(user, null)) {
			sum += row.get("Score").getAsInt();
		}
		return sum;
	}

	private synchronized void add(String user, String type, int score, String content) {
		JsonObject row = new JsonObject();
		row.addProperty("UserId", user);
		row.addProperty("TypeId", type);
		row.addProperty("Score", score);
		row.addProperty("Content", content);
		row.addProperty("AddDate", Store.now());
		points.insert(row);
	}

	private int worth(String type) {
		JsonObject rule = rules.byId(type);
		return rule == null ? 0 : rule.get("JFenShu").getAsInt();
	}

	private boolean signedToday(String user, String type) {
		String today = Store.now().substring(0, 10);
		for (JsonObject row : rows(user, type)) {
			if (Store.text(row.get("AddDate")).startsWith(today)) {
				return true;
			}
		}
		return false;
	}

	/** JiFen/AddSignature (typeid): signs in once a day; the response is the number of days signed. */
	Reply addSignature(Request r) {
		String user = id(r.user());
		String type = r.get("typeid", SIGN_IN);
		synchronized (this) {
			if (!signedToday(user, type)) {
				add(user, type, worth(type), "签到");
			}
		}
		return Reply.ok(new JsonPrimitive(rows(user, type).size()));
	}

	/** JiFen/UserIsSignature (typeid): the days signed when signed in today, else 0. */
	Reply isSignature(Request r) {
		String user = id(r.user());
		String type = r.get("typeid", SIGN_IN);
		return Reply.ok(new JsonPrimitive(signedToday(user, type) ? rows(user, type).size() : 0));
	}

	/** JiFen/UserJiFenDetail: the balance, the points gained, and per rule how often it was done today (ComplateNum, the app sets it against the rule's TimesEachDay) and its points in all. */
	Reply detail(Request r) {
		JsonObject user = r.user();
		JsonObject detail = new JsonObject();
		detail.add("UserId", user.get("UserID"));
		detail.add("NickName", user.get("NickName"));
		detail.add("Icon", user.get("Icon"));
		int gained = 0;
		for (JsonObject row : rows(id(user), null)) {
			gained += Math.max(0, row.get("Score").getAsInt());
		}
		detail.addProperty("Score", balance(id(user)));
		detail.addProperty("GainJiFen", gained);
		JsonArray list = new JsonArray();
		String today = Store.now().substring(0, 10);
		for (JsonObject rule : rules.select(row -> true)) {
			JsonObject copy = rule.deepCopy();
			List<JsonObject> done = rows(id(user), Store.text(rule.get("Id")));
			int total = 0;
			int doneToday = 0;
			for (JsonObject row : done) {
				total += row.get("Score").getAsInt();
				if (Store.text(row.get("AddDate")).startsWith(today)) {
					doneToday++;
				}
			}
			copy.addProperty("ComplateNum", doneToday);
			copy.addProperty("TotalFenShu", total);
			list.add(copy);
		}
		detail.add("JiFenRules", list);
		return Reply.ok(detail);
	}

	/** JiFen/JifenAddForUser (jifentypeid, refid, reftypeid): the rule's points, once per referred record. */
	Reply addForUser(Request r) {
		String user = id(r.user());
		String type = r.get("jifentypeid", "");
		String ref = r.get("reftypeid", "") + ":" + r.get("refid", "");
		int score = 0;
		synchronized (this) {
			if (points.select(row -> user.equals(Store.text(row.get("UserId"))) && ref.equals(Store.text(row.get("RefId")))).isEmpty()) {
				score = worth(type);
				add(user, type, score, "任务");
				List<JsonObject> mine = rows(user, type);
				mine.get(mine.size() - 1).addProperty("RefId", ref);
			}
		}
		JsonObject response = new JsonObject();
		response.addProperty("Score", score);
		response.addProperty("TotalScore", balance(user));
		return Reply.ok(response);
	}

	/** JiFen/GiveJiFenToFriends (userids, score, content): moves points from the user to each friend. */
	Reply give(Request r) {
		String user = id(r.user());
		String[] to = r.get("userids", "").split(",");
		int score = r.getInt("score", 0);
		synchronized (this) {
			if (score <= 0 || to[0].isEmpty()) {
				return Reply.fail(400, "积分或好友不能为空");
			}
			if (balance(user) < score * to.length) {
				return Reply.fail(NOT_ENOUGH, "积分不足");
			}
			for (String friend : to) {
				add(user, "give", -score, r.get("content", ""));
				add(friend.trim(), "gift", score, r.get("content", ""));
			}
		}
		return Reply.ok(null);
	}

	/** JiFen/TaoYaoJiFen (userids, score, content): asks friends for points (kept as requests). */
	Reply ask(Request r) {
		Table asks = store.table("pointrequests");
		for (String friend : r.get("userids", "").split(",")) {
			JsonObject row = new JsonObject();
			row.add("UserId", r.user().get("UserID"));
			row.addProperty("ToUserId", friend.trim());
			row.addProperty("Score", r.getInt("score", 0));
			row.addProperty("Content", r.get("content", ""));
			row.addProperty("AddDate", Store.now());
			asks.insert(row);
		}
		return Reply.ok(null);
	}

	/** JiFen/JifenDuijiang (PrizeId): buys a prize with points; the response is the balance left, meta.msg (the app shows it) says it is done. */
	Reply redeem(Request r) {
		String user = id(r.user());
		synchronized (this) {
			JsonObject prize = prizes.byId(r.get("PrizeId"));
			if (prize == null) {
				return Reply.fail(404, "prize " + r.get("PrizeId") + " not found");
			}
			int price = prize.get("Score").getAsInt();
			int rest = prize.has("Rest") ? prize.get("Rest").getAsInt() : 1;
			if (rest <= 0) {
				return Reply.fail(NOT_ENOUGH + 1, "奖品已兑完");
			}
			if (balance(user) < price) {
				return Reply.fail(NOT_ENOUGH, "积分不足");
			}
			add(user, "prize", -price, Store.text(prize.get("Name")));
			prize.addProperty("Rest", rest - 1);
			JsonObject row = prize.deepCopy();
			row.remove("Id");
			row.add("PrizeId", prize.get("Id"));
			row.addProperty("UserId", user);
			row.addProperty("AddDate", Store.now());
			row.addProperty("IsDuiJiang", 1);
			store.table("redemptions").insert(row);
		}
		return Reply.ok("兑换成功", new JsonPrimitive(balance(user)));
	}

	/** JiFen/UserInviteCode: the user's own invite code. */
	Reply inviteCode(Request r) {
		return Reply.ok(new JsonPrimitive(String.format("YQ%08d", Long.parseLong(id(r.user())))));
	}

	/** JiFen/VerifyInviteCode (inviteCode): once per user, another user's code gives both the invite points. */
	Reply verifyInvite(Request r) {
		String user = id(r.user());
		String code = r.get("inviteCode", "");
		String inviter = code.startsWith("YQ") ? code.substring(2).replaceFirst("^0+", "") : "";
		synchronized (this) {
			if (inviter.equals(user) || store.table("users").byId(inviter) == null) {
				return Reply.fail(400, "邀请码无效");
			}
			if (!points.select(row -> user.equals(Store.text(row.get("UserId"))) && Store.text(row.get("Content")).startsWith("受邀")).isEmpty()) {
				return Reply.fail(409, "已使用过邀请码");
			}
			add(user, ENTER_CODE, worth(ENTER_CODE), "受邀 " + code);
			add(inviter, INVITE, worth(INVITE), "邀请 " + user);
		}
		return Reply.ok(new JsonPrimitive("邀请码验证成功"));
	}
}
