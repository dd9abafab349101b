package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): an answer. JSON answers have
 * the envelope the app's wrapper classes (EntityWrapper and its subclasses) parse:
 * {"meta":{"status":0,"msg":"..."},"response":...,"totalsize":n}; status 0 is success.
 */
public final class Reply {
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	final int code;
	final String type;
	final byte[] body;

	private Reply(int code, String type, byte[] body) {
		this.code = code;
		this.type = type;
		this.body = body;
	}

	/** Success with a response object or list (null for none). */
	public static Reply ok(JsonElement response) {
		return envelope(0, "OK", response, response != null && response.isJsonArray() ? response.getAsJsonArray().size() : 0);
	}

	/** Success with a response and the totalsize of the list it holds. */
	public static Reply ok(JsonElement response, int total) {
		return envelope(0, "OK", response, total);
	}

	/** Success whose meta.msg the app shows to the user. */
	public static Reply ok(String msg, JsonElement response) {
		return envelope(0, msg, response, 0);
	}

	/** One page of a list; totalsize is the number of all matching records. */
	public static Reply page(List<JsonObject> items, int total) {
		return envelope(0, "OK", array(items), total);
	}

	/** Copies of the records as a JSON array. */
	public static JsonArray array(List<JsonObject> items) {
		JsonArray array = new JsonArray();
		for (JsonObject item : items) {
			array.add(item.deepCopy());
		}
		return array;
	}

	/** A refusal: meta.status is not 0 and meta.msg tells why. */
	public static Reply fail(int status, String msg) {
		return envelope(status, msg, null, 0);
	}

	public static Reply bytes(int code, String type, byte[] data) {
		return new Reply(code, type, data);
	}

	static Reply error(Exception e) {
		JsonObject meta = new JsonObject();
		meta.addProperty("status", 500);
		meta.addProperty("msg", String.valueOf(e));
		JsonObject o = new JsonObject();
		o.add("meta", meta);
		return bytes(500, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
	}

	private static Reply envelope(int status, String msg, JsonElement response, int total) {
		JsonObject meta = new JsonObject();
		meta.addProperty("status", status);
		meta.addProperty("msg", msg);
		JsonObject o = new JsonObject();
		o.add("meta", meta);
		if (response != null) {
			o.add("response", response);
		}
		o.addProperty("totalsize", total);
		return bytes(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
	}

	/** The body as text (for tests and logs). */
	@Override
	public String toString() {
		return new String(body, StandardCharsets.UTF_8);
	}
}
