package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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
import java.util.function.BiConsumer;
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

	/** A handler that changes the logged-in user's own record (of the users table). */
	public Write self() {
		return new Write(Write.SELF, null);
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

	/**
	 * The items of a list parameter: a JSON array as the app's Gson writes it (["a","b"], [] or
	 * objects), else comma-separated texts. Empty items are left out.
	 */
	static List<JsonElement> items(String value) {
		List<JsonElement> out = new ArrayList<JsonElement>();
		String text = value == null ? "" : value.trim();
		if (text.startsWith("[")) {
			try {
				for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
					if (!e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().trim().isEmpty())) {
						out.add(e);
					}
				}
				return out;
			} catch (RuntimeException e) {
				out.clear(); // not JSON: taken as comma-separated
			}
		}
		for (String item : text.split(",")) {
			if (!item.trim().isEmpty()) {
				out.add(new JsonPrimitive(item.trim()));
			}
		}
		return out;
	}

	/** Lists records: every filter whose parameter was sent must hold; then order, then one page. */
	public final class Query implements Handler {
		private final List<BiPredicate<Request, JsonObject>> filters = new ArrayList<BiPredicate<Request, JsonObject>>();
		private Comparator<JsonObject> order;
		private String pageIndex = "pageIndex";
		private String pageSize = "pageSize";
		private boolean login;
		private final List<BiConsumer<Request, JsonObject>> decorators = new ArrayList<BiConsumer<Request, JsonObject>>();
		private String under;
		private boolean first;
		private String[] near;
		private double radiusUnit = 1000;
		private String sortParam;
		private String[] sortChoices = {};

		/**
		 * When the parameter is sent (not empty and not 0 or -1, which the app sends for "any"), the field
		 * must equal it; true/false fields equal "1"/"0" too.
		 */
		public Query match(String param, String field) {
			filters.add((r, row) -> {
				String value = r.get(param);
				String stored = Store.text(row.get(field));
				return value == null || value.isEmpty() || "0".equals(value) || "-1".equals(value) || value.equalsIgnoreCase(stored)
						|| ("1".equals(value) && "true".equals(stored));
			});
			return this;
		}

		/** When the parameter is sent, one of the fields must contain it. */
		public Query search(String param, String... fields) {
			filters.add((r, row) -> {
				String value = decoded(r.get(param));
				// 不限 (no limit), which the app sends as a keyword, matches every row
				if (value == null || value.isEmpty() || value.equals("不限")) {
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

		/** When the parameter is sent (not empty, not 0), the field must hold one of its comma-separated values. */
		public Query in(String param, String field) {
			filters.add((r, row) -> {
				String value = decoded(r.get(param));
				if (value == null || value.isEmpty() || "0".equals(value)) {
					return true;
				}
				for (String v : value.split(",")) {
					if (v.trim().equalsIgnoreCase(Store.text(row.get(field)))) {
						return true;
					}
				}
				return false;
			});
			return this;
		}

		/** When the number parameter is sent (and not 0), the number field must be at least (min) or at most it. */
		public Query range(String param, String field, boolean min) {
			filters.add((r, row) -> {
				double limit = number(r.get(param));
				double value = number(Store.text(row.get(field)));
				return limit == 0 || Double.isNaN(limit) || Double.isNaN(value) || (min ? value >= limit : value <= limit);
			});
			return this;
		}

		/**
		 * Cursor paging: when the parameter is sent (not empty, not 0), only records whose date field
		 * is earlier than it (a date, or seconds or milliseconds since 1970) are listed.
		 */
		public Query before(String param, String field) {
			return before(param, field, null, null);
		}

		/**
		 * Cursor paging by a date and the id of the last record listed: records earlier than the date,
		 * and of that same date those whose id field is below the id parameter (all of them when it is 0).
		 */
		public Query before(String param, String field, String idParam, String idField) {
			filters.add((r, row) -> {
				String value = r.get(param);
				if (value == null || value.isEmpty() || "0".equals(value)) {
					return true;
				}
				String date = Store.text(row.get(field));
				// a day alone (yyyy-MM-dd, the first page of the entrust lists) takes in the whole of that day
				String cursor = value.matches("\\d{11,}") ? Store.date(Long.parseLong(value))
						: value.matches("\\d{9,10}") ? Store.date(Long.parseLong(value) * 1000)
						: value.matches("\\d{4}-\\d{2}-\\d{2}") ? value + " 99" : value;
				if (date == null) {
					return false;
				}
				int c = date.compareTo(cursor);
				if (idParam == null || c != 0) {
					return c < 0;
				}
				double id = number(r.get(idParam));
				return Double.isNaN(id) || id == 0 || number(Store.text(row.get(idField))) < id;
			});
			return this;
		}

		/**
		 * When the latitude and longitude parameters are sent, each record (with Lat and Lng) gets
		 * its Distance in kilometres (the app prints it with "km" or "公里"). With a distance parameter
		 * named, the list runs nearest first and, when that parameter is sent and not 0, leaves out
		 * the records further away and those with no place (kilometres: the app sends 5 for nearby
		 * dynamics and 500 for nearby loupans; see {@link #radiusInMetres()}).
		 */
		public Query near(String latParam, String lngParam, String distanceParam) {
			near = new String[] { latParam, lngParam, distanceParam };
			return this;
		}

		/** The distance parameter is in metres (the nearby people lists send 5000). */
		public Query radiusInMetres() {
			radiusUnit = 1;
			return this;
		}

		/** Changes each listed copy (per-user flags, counts, embedded children). */
		public Query with(BiConsumer<Request, JsonObject> decorator) {
			decorators.add(decorator);
			return this;
		}

		/** The page goes in this field of a response object ({"data":[...]}) rather than as the response. */
		public Query under(String field) {
			under = field;
			return this;
		}

		/** Answers the first matching record as the response object (refuses when none matches). */
		public Query first() {
			first = true;
			return this;
		}

		/** Newest first by a date or number field. */
		public Query newest(String field) {
			order = by(field).reversed();
			return this;
		}

		/** Newest first by a date field, records of one date by an id field, highest first. */
		public Query newest(String field, String tie) {
			order = by(field).reversed().thenComparing(by(tie).reversed());
			return this;
		}

		/**
		 * The order the parameter picks, when it is sent: each choice is "value=Field" (lowest first)
		 * or "value=-Field" (highest first), e.g. "1=Price", "2=-Price".
		 */
		public Query sortBy(String param, String... choices) {
			sortParam = param;
			sortChoices = choices;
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
			for (String choice : sortChoices) {
				String[] c = choice.split("=");
				if (c[0].equals(r.get(sortParam))) {
					found.sort(c[1].startsWith("-") ? by(c[1].substring(1)).reversed() : by(c[1]));
				}
			}
			found = copies(found);
			if (near != null && !Double.isNaN(number(r.get(near[0]))) && !Double.isNaN(number(r.get(near[1])))) {
				double lat = number(r.get(near[0]));
				double lng = number(r.get(near[1]));
				double within = near[2] == null || Double.isNaN(number(r.get(near[2]))) ? 0 : number(r.get(near[2])) * radiusUnit;
				List<JsonObject> placed = new ArrayList<JsonObject>();
				for (JsonObject row : found) {
					if (row.has("Lat") && row.has("Lng")) {
						long d = Math.round(metres(lat, lng, row.get("Lat").getAsDouble(), row.get("Lng").getAsDouble()));
						row.addProperty("Distance", d / 1000.0);
						if (within > 0 && d > within) {
							continue;
						}
					} else if (within > 0) {
						continue;
					}
					placed.add(row);
				}
				if (near[2] != null) {
					placed.sort(by("Distance"));
				}
				found = placed;
			}
			int total = found.size();
			int size = r.getInt(pageSize, 0);
			if (size > 0) {
				int from = Math.max(0, (r.getInt(pageIndex, 1) - 1) * size);
				found = from >= total ? new ArrayList<JsonObject>() : found.subList(from, Math.min(total, from + size));
			}
			for (JsonObject row : found) {
				for (BiConsumer<Request, JsonObject> d : decorators) {
					d.accept(r, row);
				}
			}
			if (first) {
				return found.isEmpty() ? Reply.fail(404, name + " not found") : Reply.ok(found.get(0));
			}
			if (under != null) {
				JsonObject response = new JsonObject();
				response.add(under, Reply.array(found));
				return Reply.ok(response, total);
			}
			return Reply.page(found, total);
		}
	}

	private static List<JsonObject> copies(List<JsonObject> rows) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject row : rows) {
			out.add(row.deepCopy());
		}
		return out;
	}

	/** A number parameter or field, or NaN when it is missing or not a number. */
	static double number(String value) {
		try {
			return value == null ? Double.NaN : Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	/** Great-circle distance in metres. */
	static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	static Comparator<JsonObject> by(String field) {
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
		static final int INSERT = 0, UPDATE = 1, DELETE = 2, SELF = 3;
		private final int mode;
		private final String idParam;
		private final Map<String, String> names = new HashMap<String, String>();
		private final Set<String> required = new HashSet<String>();
		private final Set<String> lists = new HashSet<String>();
		private final List<String> stamps = new ArrayList<String>();
		private final List<BiConsumer<Request, JsonObject>> after = new ArrayList<BiConsumer<Request, JsonObject>>();
		private final Map<String, String> objects = new HashMap<String, String>();
		private final Map<String, String> fixed = new HashMap<String, String>();
		private BiPredicate<Request, JsonObject> allowed;
		private String owner;
		private String[] profile = { "NickName", "Icon", "UserIcon" };
		private boolean only;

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

		/** Stores only the parameters named by {@link #as} (and these, under their field names). */
		public Write only(String... params) {
			only = true;
			for (String p : params) {
				names.put(p.toLowerCase(Locale.ROOT), field(p));
			}
			return this;
		}

		/** Stores the comma-separated parameter as a JSON array of texts under the field. */
		public Write list(String param, String field) {
			as(param, field);
			lists.add(field);
			return this;
		}

		/** Stores the comma-separated parameter as a JSON array of objects {key: item} under the field. */
		public Write objects(String param, String field, String key) {
			as(param, field);
			objects.put(field, key);
			return this;
		}

		/** Sets the field to this value whatever was sent. */
		public Write set(String field, String value) {
			fixed.put(field, value);
			return this;
		}

		/** The fields a new record of {@link #owner} gets the user's nickname and icon in (default NickName, Icon and UserIcon). */
		public Write profile(String nickName, String icon) {
			profile = new String[] { nickName, icon };
			return this;
		}

		/**
		 * Copies fields of the record of another table whose id is this parameter's value (the
		 * loupan's name and image into a dynamic posted about it).
		 */
		public Write join(Table other, String param, String... fields) {
			after.add(0, (r, record) -> {
				JsonObject source = other.byId(r.get(param));
				if (source != null) {
					for (String f : fields) {
						if (source.has(f) && !record.has(f)) {
							record.add(f, source.get(f).deepCopy());
						}
					}
				}
			});
			return this;
		}

		/** A change or removal is refused unless the request and the record pass this test (a group member, a loupan's manager). */
		public Write where(BiPredicate<Request, JsonObject> test) {
			allowed = test;
			return this;
		}

		/** Runs after the record is stored, changed or removed (counts on a linked record). */
		public Write then(BiConsumer<Request, JsonObject> action) {
			after.add(action);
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
			if ((owner != null || mode == SELF) && r.user() == null) {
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
			} else if (mode == SELF) {
				record = r.user();
			} else {
				record = byId(r.get(idParam));
				if (record == null) {
					return Reply.fail(404, name + " " + r.get(idParam) + " not found");
				}
				if (owner != null && !Store.text(r.user().get("UserID")).equals(Store.text(record.get(owner)))
						|| allowed != null && !allowed.test(r, record)) {
					return Reply.fail(403, "not yours");
				}
				if (mode == DELETE) {
					remove(record);
					for (BiConsumer<Request, JsonObject> a : after) {
						a.accept(r, record);
					}
					return Reply.ok(null);
				}
			}
			synchronized (Table.this) {
				for (Map.Entry<String, String> p : r.params.entrySet()) {
					String key = p.getKey().toLowerCase(Locale.ROOT);
					String field = names.containsKey(key) ? names.get(key) : only ? null : field(p.getKey());
					if (field != null && (lists.contains(field) || objects.containsKey(field))) {
						JsonArray items = new JsonArray();
						for (JsonElement item : items(p.getValue())) {
							if (objects.containsKey(field) && item.isJsonPrimitive()) {
								JsonObject o = new JsonObject();
								o.add(objects.get(field), item);
								items.add(o);
							} else if (!objects.containsKey(field) && item.isJsonObject()) {
								// an image object sent where a list of URLs is kept: its first text
								for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
									if (e.getValue().isJsonPrimitive()) {
										items.add(e.getValue());
										break;
									}
								}
							} else {
								items.add(item);
							}
						}
						record.add(field, items);
					} else if (field != null) {
						record.addProperty(field, p.getValue());
					}
				}
				for (String field : stamps) {
					record.addProperty(field, Store.now());
				}
				for (Map.Entry<String, String> f : fixed.entrySet()) {
					record.addProperty(f.getKey(), f.getValue());
				}
				if (mode == INSERT && owner != null) {
					JsonObject user = r.user();
					record.add(owner, user.get("UserID"));
					for (int i = 0; i < profile.length; i++) {
						String from = i == 0 ? "NickName" : "Icon";
						if (!record.has(profile[i]) && user.has(from)) {
							record.add(profile[i], user.get(from));
						}
					}
				}
			}
			if (mode == INSERT) {
				insert(record);
			}
			for (BiConsumer<Request, JsonObject> a : after) {
				a.accept(r, record);
			}
			return Reply.ok(record.deepCopy());
		}
	}
}
