/*
 * Stands in for the UpYun upload client the app carried in its own package (absent from the tree;
 * only PublishLoupanTask calls it). upload(context, path) sends the local file's bytes in one PUT
 * over HttpURLConnection (so the http.proxy settings reach it) and returns the URL the file host
 * answers with, or null when the file can't be read or the host refuses it. The app names no UpYun
 * bucket or host; UP_HOST is the file host of the servers' stand-in.
 */
package com.selvono.android.social.model.provider.upyun;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class UpyunUrlBuilder {

	public static final String UP_HOST = "http://upload.example/";

	private UpyunUrlBuilder() {
	}

	public static String upload(Context context, String path) {
		File file = new File(path);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(UP_HOST + file.getName()).openConnection();
			conn.setRequestMethod("PUT");
			conn.setDoOutput(true);
			conn.setFixedLengthStreamingMode(file.length());
			OutputStream out = conn.getOutputStream();
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
			if (conn.getResponseCode() != 200) {
				return null;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream answer = conn.getInputStream();
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = answer.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			} finally {
				answer.close();
			}
			return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8)).optString("url", null);
		} catch (Exception e) {
			return null;
		}
	}
}
