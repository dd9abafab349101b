package backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): one table of records, and the
 * generic handlers over it that the route table uses: {@link #list()} pages, {@link #detail},
 * {@link #post()} stores, {@link #update} changes, {@link #delete} removes. For example
 *
 * <pre>
 * Table news = b.store.table("news");
 * b.on("api.example", "/API/V2/News/List", news.list().match("cityId", "CityId").newest("PubTime"));
 * </pre>
 */
public final class Table {
	final String name;
	final List<JsonObject> rows = new ArrayList<JsonObject>();
	String idField = "Id";

	Table(String name) {
		this.name = name;
	}

	/** Names the field that holds each record's id (default "Id"); new records get the next number. */
	public Table id(String field) {
		idField = field;
		return this;
	}

	/** Stores a record, giving it the next id when it has none. Returns the stored record. */
	public synchronized JsonObject insert(JsonObject record) {
		if (Store.text(record.get(idField)) == null) {
			long max = 0;
			for (JsonObject row : rows) {
				try {
					max = Math.max(max, Long.parseLong(Store.text(row.get(idField))));
				} catch (RuntimeException e) {
					// an id that is not a number takes no part in numbering
				}
			}
			record.addProperty(idField, max + 1);
		}
		rows.add(record);
		return record;
	}

	/** The first record whose field has that value (compared as text, case ignored), or null. */
	public synchronized JsonObject find(String field, String value) {
		for (JsonObject row : rows) {
			if (value != null && value.equalsIgnoreCase(Store.text(row.get(field)))) {
				return row;
			}
		}
		return null;
	}

	public JsonObject byId(String id) {
		return find(idField, id);
	}

	/** The records that pass the test, in stored order. */
	public synchronized List<JsonObject> select(Predicate<JsonObject> test) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject row : rows) {
			if (test.test(row)) {
				out.add(row);
			}
		}
		return out;
	}

	public synchronized boolean remove(JsonObject record) {
		return rows.remove(record);
	}

	/** A list handler: filters, order and paging are added to it. */
	public Query list() {
		return new Query();
	}

	/** Finds the record whose id is the parameter's value; refuses when there is none. */
	public Handler detail(String param) {
		return r -> {
			JsonObject record = byId(r.get(param));
			return record == null ? Reply.fail(404, name + " " + r.get(param) + " not found") : Reply.ok(record.deepCopy());
		};
	}

	/** A handler that stores a new record from the parameters sent. */
	public Write post() {
		return new Write(Write.INSERT, null);
	}

	/** A handler that changes the record whose id is the parameter's value to the other parameters sent. */
	public Write update(String param) {
		return new Write(Write.UPDATE, param);
	}

	/** A handler that removes the record whose id is the parameter's value. */
	public Write delete(String param) {
		return new Write(Write.DELETE, param);
	}

	/** "cityId" -> "CityId": the field name the app's entities use for a parameter. */
	static String field(String param) {
		return param.isEmpty() ? param : Character.toUpperCase(param.charAt(0)) + param.substring(1);
	}

	/** Text the app URL-encodes before sending (search keywords) arrives encoded once more. */
	static String decoded(String value) {
		if (value != null && value.indexOf('%') >= 0) {
			try {
				return URLDecoder.decode(value, StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				return value;
			}
		}
		return value;
	}

	/** Lists records: every filter whose parameter was sent must hold; then order, then one page. */
	public final class Query implements Handler {
		private final List<BiPredicate<Request, JsonObject>> filters = new ArrayList<BiPredicate<Request, JsonObject>>();
		private Comparator<JsonObject> order;
		private String pageIndex = "pageIndex";
		private String pageSize = "pageSize";
		private boolean login;

		/** When the parameter is sent (and not empty), the field must equal it. */
		public Query match(String param, String field) {
			filters.add((r, row) -> {
				String value = r.get(param);
				return value == null || value.isEmpty() || value.equalsIgnoreCase(Store.text(row.get(field)));
			});
			return this;
		}

		/** When the parameter is sent, one of the fields must contain it. */
		public Query search(String param, String... fields) {
			filters.add((r, row) -> {
				String value = decoded(r.get(param));
				if (value == null || value.isEmpty()) {
					return true;
				}
				for (String field : fields) {
					String text = Store.text(row.get(field));
					if (text != null && text.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))) {
						return true;
					}
				}
				return false;
			});
			return this;
		}

		/** Only the logged-in user's records: the field holds the user's id. */
		public Query mine(String field) {
			login = true;
			filters.add((r, row) -> r.user() != null && Store.text(r.user().get("UserID")).equals(Store.text(row.get(field))));
			return this;
		}

		/** Any other test of the request and a record. */
		public Query where(BiPredicate<Request, JsonObject> test) {
			filters.add(test);
			return this;
		}

		/** Newest first by a date or number field. */
		public Query newest(String field) {
			order = by(field).reversed();
			return this;
		}

		/** Lowest first by a date or number field. */
		public Query ascending(String field) {
			order = by(field);
			return this;
		}

		/** The names of the paging parameters (1-based page, page size); no page size sends all. */
		public Query paging(String indexParam, String sizeParam) {
			pageIndex = indexParam;
			pageSize = sizeParam;
			return this;
		}

		@Override
		public Reply handle(Request r) {
			if (login && r.user() == null) {
				return Users.notLoggedIn();
			}
			List<JsonObject> found = select(row -> {
				for (BiPredicate<Request, JsonObject> f : filters) {
					if (!f.test(r, row)) {
						return false;
					}
				}
				return true;
			});
			if (order != null) {
				found.sort(order);
			}
			int total = found.size();
			int size = r.getInt(pageSize, 0);
			if (size > 0) {
				int from = Math.max(0, (r.getInt(pageIndex, 1) - 1) * size);
				found = from >= total ? new ArrayList<JsonObject>() : found.subList(from, Math.min(total, from + size));
			}
			return Reply.page(found, total);
		}
	}

	private static Comparator<JsonObject> by(String field) {
		return (a, b) -> {
			String x = Store.text(a.get(field));
			String y = Store.text(b.get(field));
			if (x == null || y == null) {
				return x == null ? (y == null ? 0 : -1) : 1;
			}
			try {
				return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
			} catch (NumberFormatException e) {
				return x.compareTo(y);
			}
		};
	}

	/** Stores, changes or removes one record from the parameters sent. */
	public final class Write implements Handler {
		static final int INSERT = 0, UPDATE = 1, DELETE = 2;
		private final int mode;
		private final String idParam;
		private final Map<String, String> names = new HashMap<String, String>();
		private final Set<String> required = new HashSet<String>();
		private final List<String> stamps = new ArrayList<String>();
		private String owner;

		Write(int mode, String idParam) {
			this.mode = mode;
			this.idParam = idParam;
			names.put("token", null);
			if (idParam != null) {
				names.put(idParam.toLowerCase(Locale.ROOT), null);
			}
		}

		/** Stores the parameter under this field (by default "cityId" goes to "CityId"). */
		public Write as(String param, String field) {
			names.put(param.toLowerCase(Locale.ROOT), field);
			return this;
		}

		/** Does not store these parameters. */
		public Write skip(String... params) {
			for (String p : params) {
				names.put(p.toLowerCase(Locale.ROOT), null);
			}
			return this;
		}

		/** Refuses the request when one of these parameters is missing or empty. */
		public Write require(String... params) {
			for (String p : params) {
				required.add(p);
			}
			return this;
		}

		/**
		 * Needs a logged-in user. A new record gets the user's id in this field (and the user's
		 * NickName and Icon); a change or removal is refused unless the record is the user's.
		 */
		public Write owner(String field) {
			owner = field;
			return this;
		}

		/** Sets this field to the time now (on insert and on update). */
		public Write stamp(String field) {
			stamps.add(field);
			return this;
		}

		@Override
		public Reply handle(Request r) {
			if (owner != null && r.user() == null) {
				return Users.notLoggedIn();
			}
			for (String p : required) {
				if (r.get(p, null) == null) {
					return Reply.fail(400, "missing " + p);
				}
			}
			JsonObject record;
			if (mode == INSERT) {
				record = new JsonObject();
			} else {
				record = byId(r.get(idParam));
				if (record == null) {
					return Reply.fail(404, name + " " + r.get(idParam) + " not found");
				}
				if (owner != null && !Store.text(r.user().get("UserID")).equals(Store.text(record.get(owner)))) {
					return Reply.fail(403, "not yours");
				}
				if (mode == DELETE) {
					remove(record);
					return Reply.ok(null);
				}
			}
			synchronized (Table.this) {
				for (Map.Entry<String, String> p : r.params.entrySet()) {
					String key = p.getKey().toLowerCase(Locale.ROOT);
					String field = names.containsKey(key) ? names.get(key) : field(p.getKey());
					if (field != null) {
						record.addProperty(field, p.getValue());
					}
				}
				for (String field : stamps) {
					record.addProperty(field, Store.now());
				}
				if (mode == INSERT && owner != null) {
					JsonObject user = r.user();
					record.add(owner, user.get("UserID"));
					for (String f : new String[] { "NickName", "Icon" }) {
						if (!record.has(f) && user.has(f)) {
							record.add(f, user.get(f));
						}
					}
				}
			}
			if (mode == INSERT) {
				insert(record);
			}
			return Reply.ok(record.deepCopy());
		}
	}
}
