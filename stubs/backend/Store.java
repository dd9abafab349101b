package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): the records it keeps, in named
 * tables of JSON objects whose fields are named as the app's entity classes name them. Seeded
 * from stubs/backend/seed.json (each top-level array there is a table).
 */
public final class Store {
	private final Map<String, Table> tables = new TreeMap<String, Table>(String.CASE_INSENSITIVE_ORDER);

	/** The table of that name (made empty on first use). */
	public synchronized Table table(String name) {
		Table table = tables.get(name);
		if (table == null) {
			table = new Table(name);
			tables.put(name, table);
		}
		return table;
	}

	void load(JsonObject seed) {
		for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
			if (e.getValue().isJsonArray()) {
				Table table = table(e.getKey());
				for (JsonElement row : e.getValue().getAsJsonArray()) {
					table.rows.add(row.getAsJsonObject());
				}
			}
		}
	}

	/** The time now, as the app's servers write it. */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
	}

	/** A time in milliseconds since 1970, as the app's servers write dates. */
	public static String date(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
	}

	/** A field's value as text (integral numbers without ".0"), or null. */
	public static String text(JsonElement value) {
		if (value == null || value.isJsonNull()) {
			return null;
		}
		if (value.isJsonPrimitive()) {
			JsonPrimitive p = value.getAsJsonPrimitive();
			if (p.isNumber()) {
				double d = p.getAsDouble();
				if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
					return String.valueOf((long) d);
				}
			}
			return p.getAsString();
		}
		return value.toString();
	}
}
