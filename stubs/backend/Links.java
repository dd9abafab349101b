package backend;

import com.google.gson.JsonObject;

import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): what one user has switched on
 * for a record (support, attention, follow, friend, blacklist ...), kept as rows {Kind, UserId,
 * TargetId, AddDate} of the "links" table. {@link #toggle} is the handler that switches one on or
 * off; {@link #flag} marks listed records, {@link #mine} lists only the user's, {@link #count}
 * keeps a count on the record.
 */
final class Links {
	final Table table;

	Links(Store store) {
		table = store.table("links");
	}

	boolean has(String kind, String user, String target) {
		return find(kind, user, target) != null;
	}

	private JsonObject find(String kind, String user, String target) {
		for (JsonObject row : table.select(row -> kind.equals(Store.text(row.get("Kind")))
				&& String.valueOf(user).equals(Store.text(row.get("UserId"))) && String.valueOf(target).equals(Store.text(row.get("TargetId"))))) {
			return row;
		}
		return null;
	}

	/** Switches the link on or off; true when that changed anything. */
	synchronized boolean set(String kind, String user, String target, boolean on) {
		JsonObject row = find(kind, user, target);
		if (on == (row != null)) {
			return false;
		}
		if (on) {
			row = new JsonObject();
			row.addProperty("Kind", kind);
			row.addProperty("UserId", user);
			row.addProperty("TargetId", target);
			row.addProperty("AddDate", Store.now());
			table.insert(row);
		} else {
			table.remove(row);
		}
		return true;
	}

	/** The number of users who have the link on for the target. */
	int count(String kind, String target) {
		return table.select(row -> kind.equals(Store.text(row.get("Kind"))) && String.valueOf(target).equals(Store.text(row.get("TargetId")))).size();
	}

	/**
	 * A handler switching the link of the logged-in user to the record named by idParam: on or
	 * off as given, or (on == null) as the status parameter says ("1"/"true"/"Y" on, else off). When a
	 * table and field are given, the record there keeps the count of users with the link on.
	 */
	Handler toggle(String kind, String idParam, Boolean on, String statusParam, Table counted, String countField) {
		return r -> {
			if (r.user() == null) {
				return Users.notLoggedIn();
			}
			String target = r.get(idParam);
			if (target == null || target.isEmpty()) {
				return Reply.fail(400, "missing " + idParam);
			}
			boolean state = on != null ? on : "1".equals(r.get(statusParam, "")) || "true".equalsIgnoreCase(r.get(statusParam, ""))
					|| "Y".equals(r.get(statusParam, ""));
			// a comma-separated list (the sign-up guide follows its houses at once) sets each
			for (String one : target.split(",")) {
				JsonObject record = counted == null ? null : counted.byId(one);
				if (counted != null && record == null) {
					return Reply.fail(404, counted.name + " " + one + " not found");
				}
				set(kind, Store.text(r.user().get("UserID")), one, state);
				if (record != null && countField != null) {
					synchronized (counted) {
						record.addProperty(countField, count(kind, one));
					}
				}
			}
			return Reply.ok(null);
		};
	}

	/** Sets the boolean field of each listed record: has the logged-in user the link on for it. */
	BiConsumer<Request, JsonObject> flag(String kind, String flagField, String idField) {
		return (r, row) -> row.addProperty(flagField, r.user() != null
				&& has(kind, Store.text(r.user().get("UserID")), Store.text(row.get(idField))));
	}

	/** Only the records (by their id field) the logged-in user has the link on for. */
	BiPredicate<Request, JsonObject> mine(String kind, String idField) {
		return (r, row) -> r.user() != null && has(kind, Store.text(r.user().get("UserID")), Store.text(row.get(idField)));
	}
}
