package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): the file host. A POST or PUT
 * to http://upload.example/ (multipart with a "file" part and an optional "key" field, or the
 * bytes as the body) stores the bytes and answers with their URL; a GET of any stored URL (on
 * any host: seeded images live at the URLs the records name) returns them.
 */
final class Uploads {
	static final String HOST = "upload.example";

	private static final class Stored {
		final String type;
		final byte[] data;

		Stored(String type, byte[] data) {
			this.type = type;
			this.data = data;
		}
	}

	/** host + path -> bytes. */
	private final Map<String, Stored> files = new ConcurrentHashMap<String, Stored>();

	/** Seed files: [{"url": ..., "type": ..., "base64": ...}]. */
	void load(JsonElement seed) {
		if (seed == null) {
			return;
		}
		for (JsonElement e : seed.getAsJsonArray()) {
			JsonObject file = e.getAsJsonObject();
			String url = file.get("url").getAsString().replaceFirst("^https?://", "");
			files.put(url.toLowerCase(Locale.ROOT), new Stored(file.get("type").getAsString(),
					Base64.getDecoder().decode(file.get("base64").getAsString())));
		}
	}

	/** Keeps bytes at a URL (a file the stand-in makes, such as a release's package). */
	void put(String url, String type, byte[] data) {
		files.put(url.replaceFirst("^https?://", "").toLowerCase(Locale.ROOT), new Stored(type, data));
	}

	boolean has(String url) {
		return files.containsKey(url.replaceFirst("^https?://", "").toLowerCase(Locale.ROOT));
	}

	Reply handle(Request r) throws NoSuchAlgorithmException {
		if (HOST.equals(r.host) && ("POST".equals(r.method) || "PUT".equals(r.method))) {
			return store(r);
		}
		Stored file = files.get((r.host + r.path).toLowerCase(Locale.ROOT));
		if (file != null && ("GET".equals(r.method) || "HEAD".equals(r.method))) {
			return Reply.bytes(200, file.type, file.data);
		}
		Reply missing = Reply.fail(404, "no such path: " + r.method + " " + r.host + r.path);
		return Reply.bytes(404, missing.type, missing.body);
	}

	private Reply store(Request r) throws NoSuchAlgorithmException {
		byte[] data;
		String type;
		String fileName;
		if (!r.files.isEmpty()) {
			Request.Part part = r.files.get(0);
			data = part.data;
			type = part.type;
			fileName = part.fileName;
		} else {
			data = r.body;
			type = r.contentType.isEmpty() ? "application/octet-stream" : r.contentType;
			fileName = r.path;
		}
		if (data.length == 0) {
			return Reply.fail(400, "no file");
		}
		StringBuilder hash = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
			hash.append(String.format("%02x", b & 0xff));
		}
		String key = r.get("key", "");
		if (key.isEmpty()) {
			String ext = fileName != null && fileName.lastIndexOf('.') > fileName.lastIndexOf('/')
					? fileName.substring(fileName.lastIndexOf('.')) : "";
			key = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(new Date()) + "/" + hash + ext;
		}
		String url = "http://" + HOST + "/" + key;
		files.put((HOST + "/" + key).toLowerCase(Locale.ROOT), new Stored(type, data));
		JsonObject reply = new JsonObject();
		reply.addProperty("key", key);
		reply.addProperty("hash", hash.toString());
		reply.addProperty("size", data.length);
		reply.addProperty("mimeType", type);
		reply.addProperty("url", url);
		reply.addProperty("MultimediaPath", url);
		if (type.startsWith("image/")) {
			reply.addProperty("MultimediaImgPath", url);
		}
		return Reply.bytes(200, "application/json; charset=utf-8", Reply.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
	}
}
