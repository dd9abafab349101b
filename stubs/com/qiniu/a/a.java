/*
 * Stands in for the Qiniu upload SDK's obfuscated uploader (com.qiniu.a.a). a() makes a new file
 * key; the a(...) uploads send the file on a thread of their own as a multipart/form-data POST
 * (fields token, key and the extras, then the file) over HttpURLConnection, so the http.proxy
 * settings reach it, and the callback hears the progress and then the host's JSON answer or the
 * failure. The app names no upload host; UP_HOST is the file host of the servers' stand-in.
 */
package com.qiniu.a;

import android.content.Context;
import android.net.Uri;

import com.qiniu.auth.e;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * Each upload reads the whole source into memory, takes the content type from the file name or,
 * failing that, from the bytes, and streams the body in 8 KB chunks with a fixed length. After
 * each chunk the callback hears the progress on the upload thread. A reply outside 2xx, a body
 * that is not JSON, or any I/O failure reaches the callback's failure method instead of the
 * answer.
 */
public final class a {

	public static final String UP_HOST = "http://upload.example/";

	private a() {
	}

	/** A new key, unique to this upload. */
	public static String a() {
		return UUID.randomUUID().toString();
	}

	public static void a(String token, String key, final File file, d extra, e callback) {
		upload(token, key, file.getName(), new Source() {
			@Override
			public InputStream open() throws IOException {
				return new FileInputStream(file);
			}
		}, extra, callback);
	}

	public static void a(final Context context, String token, String key, final Uri uri, d extra, e callback) {
		upload(token, key, uri.getLastPathSegment(), new Source() {
			@Override
			public InputStream open() throws IOException {
				return context.getContentResolver().openInputStream(uri);
			}
		}, extra, callback);
	}

	private interface Source {
		InputStream open() throws IOException;
	}

	private static void upload(final String token, final String key, final String fileName,
			final Source source, final d extra, final e callback) {
		new Thread("qiniu-upload") {
			@Override
			public void run() {
				JSONObject answer;
				try {
					answer = post(token, key, fileName, source, extra, callback);
				} catch (Exception ex) {
					callback.a(ex);
					return;
				}
				callback.a(answer);
			}
		}.start();
	}

	private static JSONObject post(String token, String key, String fileName, Source source, d extra,
			e callback) throws Exception {
		byte[] data = readAll(source);
		String name = fileName == null || fileName.length() == 0 ? key : fileName;
		String type = URLConnection.guessContentTypeFromName(name);
		if (type == null) {
			type = URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(data));
		}
		if (type == null) {
			type = "application/octet-stream";
		}

		String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
		StringBuilder head = new StringBuilder();
		field(head, boundary, "token", token);
		if (key != null) {
			field(head, boundary, "key", key);
		}
		if (extra != null && extra.a != null) {
			for (Map.Entry<String, String> param : extra.a.entrySet()) {
				field(head, boundary, param.getKey(), param.getValue());
			}
		}
		head.append("--").append(boundary).append("\r\n")
				.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(name)
				.append("\"\r\n").append("Content-Type: ").append(type).append("\r\n\r\n");
		byte[] before = head.toString().getBytes(StandardCharsets.UTF_8);
		byte[] after = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);

		HttpURLConnection connection = (HttpURLConnection) new URL(UP_HOST).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			connection.setFixedLengthStreamingMode((long) before.length + data.length + after.length);
			OutputStream out = connection.getOutputStream();
			out.write(before);
			int chunk = 8192;
			for (int sent = 0; sent < data.length; sent += chunk) {
				int n = Math.min(chunk, data.length - sent);
				out.write(data, sent, n);
				callback.a((long) sent + n, (long) data.length);
			}
			out.write(after);
			out.close();

			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			String body = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
			if (status / 100 != 2) {
				throw new IOException("upload failed: HTTP " + status + " " + body);
			}
			return new JSONObject(body);
		} finally {
			connection.disconnect();
		}
	}

	private static void field(StringBuilder head, String boundary, String name, String value) {
		head.append("--").append(boundary).append("\r\n")
				.append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n\r\n")
				.append(value).append("\r\n");
	}

	private static byte[] readAll(Source source) throws IOException {
		InputStream in = source.open();
		if (in == null) {
			throw new IOException("nothing to read");
		}
		return readAll(in);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
