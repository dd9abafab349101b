/*
 * Reads one HTTP exchange when constructed: the method, the host, the path and the query
 * parameters, then the whole body. The host comes from the URI, or else from the Host header
 * without its port, and is lower-cased. Body parameters are added after the query's, so a body
 * value replaces a query value of the same name. Handlers then read the parameters through get and
 * getInt.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): one request as it arrived,
 * with its parameters from the query string and from a form, JSON or multipart body, looked up
 * without regard to case as the app's servers do.
 */
public final class Request {

	/** One uploaded file of a multipart body. */
	public static final class Part {
		public final String name;
		public final String fileName;
		public final String type;
		public final byte[] data;

		Part(String name, String fileName, String type, byte[] data) {
			this.name = name;
			this.fileName = fileName;
			this.type = type;
			this.data = data;
		}
	}

	public final String method;
	public final String host;
	public final String path;
	public final byte[] body;
	public final String contentType;
	public final Map<String, String> params = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
	public final List<Part> files = new ArrayList<Part>();
	private final HttpExchange exchange;
	/** The logged-in user that the Token header names, or null. */
	JsonObject user;

	Request(HttpExchange exchange) throws IOException {
		this.exchange = exchange;
		method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
		URI uri = exchange.getRequestURI();
		String h = uri.getHost();
		if (h == null) {
			h = exchange.getRequestHeaders().getFirst("Host");
			if (h != null && h.indexOf(':') > 0) {
				h = h.substring(0, h.indexOf(':'));
			}
		}
		host = h == null ? "" : h.toLowerCase(Locale.ROOT);
		path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
		parseForm(uri.getRawQuery());
		body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		contentType = type == null ? "" : type;
		parseBody();
	}

	/** A parameter's value, or null when it was not sent. */
	public String get(String name) {
		return params.get(name);
	}

	/** A parameter's value, or the default when it was not sent or empty. */
	public String get(String name, String def) {
		String value = params.get(name);
		return value == null || value.isEmpty() ? def : value;
	}

	public int getInt(String name, int def) {
		try {
			return Integer.parseInt(get(name, String.valueOf(def)).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public String header(String name) {
		return exchange.getRequestHeaders().getFirst(name);
	}

	/** The token the app sends after login: a Token header, else a Token parameter. */
	String token() {
		String token = header("Token");
		return token != null ? token : get("Token");
	}

	/** The logged-in user, or null. */
	public JsonObject user() {
		return user;
	}

	private void parseBody() {
		if (body.length == 0) {
			return;
		}
		String type = contentType.toLowerCase(Locale.ROOT);
		if (type.startsWith("multipart/")) {
			parseMultipart();
		} else if (type.contains("json") || (!type.contains("form") && body[0] == '{')) {
			JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
			if (json.isJsonObject()) {
				for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
					JsonElement v = e.getValue();
					params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
				}
			}
		} else if (type.isEmpty() || type.contains("x-www-form-urlencoded")) {
			parseForm(new String(body, StandardCharsets.UTF_8));
		}
	}

	private void parseForm(String raw) {
		if (raw == null || raw.isEmpty()) {
			return;
		}
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** multipart/form-data: text fields become parameters, parts with a file name become files. */
	private void parseMultipart() {
		int b = contentType.indexOf("boundary=");
		if (b < 0) {
			return;
		}
		String boundary = contentType.substring(b + 9).replace("\"", "");
		if (boundary.indexOf(';') >= 0) {
			boundary = boundary.substring(0, boundary.indexOf(';'));
		}
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delimiter, 0);
		while (pos >= 0) {
			int start = pos + delimiter.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the delimiter
			int next = indexOf(body, delimiter, start);
			if (next < 0) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headerEnd < 0 || headerEnd > next) {
				break;
			}
			String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
			int dataStart = headerEnd + 4;
			int dataEnd = next - 2; // CRLF before the next delimiter
			byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
			System.arraycopy(body, dataStart, data, 0, data.length);
			String name = attribute(headers, "name");
			String fileName = attribute(headers, "filename");
			String partType = "application/octet-stream";
			for (String line : headers.split("\r\n")) {
				if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
					partType = line.substring(13).trim();
				}
			}
			if (fileName != null) {
				files.add(new Part(name, fileName, partType, data));
			} else if (name != null) {
				params.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String attribute(String headers, String name) {
		String marker = " " + name + "=\"";
		int i = headers.indexOf(marker);
		if (i < 0) {
			marker = ";" + name + "=\"";
			i = headers.indexOf(marker);
		}
		if (i < 0) {
			return null;
		}
		int start = i + marker.length();
		return headers.substring(start, headers.indexOf('"', start));
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++) {
				if (data[i + j] != what[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
