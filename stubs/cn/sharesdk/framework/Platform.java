package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ShareSDK's Platform (the SDK and the platforms' sign-in and share services can't
 * be had). Each action runs on a worker thread and ends in one call to the listener.
 * <p>
 * Sign-in: no one can sign in on a real platform here, so the account a sign-in yields comes from
 * a setting, the system property {@code sharesdk.account.<NAME>} (e.g.
 * -Dsharesdk.account.SinaWeibo="id=1001;name=Li Lei;avatar_large=http://img.example/1.png"):
 * fields separated by ';', each key=value; "id" is the user id (a value with no '=' is the id
 * alone). An action that needs an account signs in first when there is none; with no setting the
 * sign-in page is left unanswered and the listener hears onCancel.
 * <ul>
 * <li>showUser: onComplete with the signed-in account's fields.</li>
 * <li>share: onComplete with the fields of the share that was made; a null share is an error.</li>
 * <li>listFriend: there is no platform service to list friends from; onComplete with an empty
 * "users" list.</li>
 * <li>customerProtocol: the request goes over HTTP to the URL the caller names; the JSON answer
 * comes back in onComplete, a failure in onError.</li>
 * </ul>
 */
public abstract class Platform {
	static final int ACTION_AUTHORIZING = 1;
	static final int ACTION_GETTING_FRIEND_LIST = 2;
	static final int ACTION_USER_INFOR = 8;
	static final int ACTION_SHARE = 9;
	public static final String ACCOUNT_PROPERTY = "sharesdk.account.";

	private final Context context;
	private final PlatformDb db;
	private PlatformActionListener listener;

	protected Platform(Context context) {
		this.context = context;
		this.db = new PlatformDb(context, getName());
	}

	public abstract String getName();

	public Context getContext() {
		return context;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public boolean isValid() {
		return db.hasAccount();
	}

	public void removeAccount() {
		db.removeAccount();
	}

	/** Shows the profile of the signed-in user (account null) after signing in if needed. */
	public void showUser(final String account) {
		run(ACTION_USER_INFOR, new Action() {
			public HashMap<String, Object> perform() {
				return db.fields();
			}
		});
	}

	public void share(final ShareParams params) {
		run(ACTION_SHARE, new Action() {
			public HashMap<String, Object> perform() {
				if (params == null)
					throw new IllegalArgumentException("nothing to share");
				return params.toMap();
			}
		});
	}

	public void listFriend(final int count, final int page, final String account) {
		run(ACTION_GETTING_FRIEND_LIST, new Action() {
			public HashMap<String, Object> perform() {
				HashMap<String, Object> res = new HashMap<String, Object>();
				res.put("users", new ArrayList<Object>());
				res.put("total_number", 0);
				return res;
			}
		});
	}

	/**
	 * Calls the platform's web API at url with the given parameters (and the account's token,
	 * when it holds one), GET in the query, otherwise as a form body; filePathes (files to upload)
	 * are not sent.
	 */
	public void customerProtocol(final String url, final String method, short customerAction,
			final HashMap<String, Object> values, HashMap<String, String> filePathes) {
		run(customerAction, new Action() {
			public HashMap<String, Object> perform() throws Exception {
				Map<String, Object> all = new LinkedHashMap<String, Object>();
				if (values != null)
					all.putAll(values);
				Object token = db.fields().get("token");
				if (token != null)
					all.put("access_token", token);
				StringBuilder form = new StringBuilder();
				for (Map.Entry<String, Object> e : all.entrySet()) {
					if (form.length() > 0)
						form.append('&');
					form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
				}
				boolean get = "GET".equalsIgnoreCase(method);
				String target = get && form.length() > 0 ? url + (url.contains("?") ? "&" : "?") + form : url;
				// no TLS here: an https API is asked over plain HTTP at the same host and path
				HttpURLConnection conn = (HttpURLConnection) new URL(target.replaceFirst("^https:", "http:")).openConnection();
				conn.setRequestMethod(get ? "GET" : method.toUpperCase());
				if (!get) {
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(form.toString().getBytes("UTF-8"));
					out.close();
				}
				int code = conn.getResponseCode();
				InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
				String body = in == null ? "" : read(in);
				conn.disconnect();
				if (code >= 400)
					throw new IOException("HTTP " + code + ": " + body);
				return toMap(new JSONObject(body));
			}
		});
	}

	private interface Action {
		HashMap<String, Object> perform() throws Exception;
	}

	private void run(final int action, final Action work) {
		final PlatformActionListener l = listener;
		new Thread("ShareSDK-" + getName()) {
			@Override
			public void run() {
				if (!db.hasAccount() && !signIn()) {
					if (l != null)
						l.onCancel(Platform.this, action);
					return;
				}
				HashMap<String, Object> res;
				try {
					res = work.perform();
				} catch (Throwable t) {
					if (l != null)
						l.onError(Platform.this, action, t);
					return;
				}
				if (l != null)
					l.onComplete(Platform.this, action, res);
			}
		}.start();
	}

	/** Signs in with the account the setting gives; false when it gives none. */
	private boolean signIn() {
		String setting = System.getProperty(ACCOUNT_PROPERTY + getName());
		if (setting == null || setting.trim().length() == 0)
			return false;
		Map<String, String> fields = new LinkedHashMap<String, String>();
		if (setting.indexOf('=') < 0) {
			fields.put("id", setting.trim());
		} else {
			for (String part : setting.split(";")) {
				int eq = part.indexOf('=');
				if (eq > 0)
					fields.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
			}
		}
		if (fields.get("id") == null)
			return false;
		db.store(fields);
		return true;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) > 0)
			buf.write(b, 0, n);
		in.close();
		return buf.toString("UTF-8");
	}

	private static HashMap<String, Object> toMap(JSONObject json) throws JSONException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, toValue(json.get(key)));
		}
		return map;
	}

	private static Object toValue(Object v) throws JSONException {
		if (v instanceof JSONObject)
			return toMap((JSONObject) v);
		if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				list.add(toValue(a.get(i)));
			return list;
		}
		return v == JSONObject.NULL ? null : v;
	}

	/** What a share carries; each platform's ShareParams uses the fields it needs. */
	public static class ShareParams {
		public String title;
		public String titleUrl;
		public String text;
		public String imageUrl;
		public String imagePath;
		public Bitmap imageData;
		public String url;
		public String site;
		public String siteUrl;
		public String comment;
		public String address;
		public int shareType;

		HashMap<String, Object> toMap() {
			HashMap<String, Object> map = new HashMap<String, Object>();
			put(map, "title", title);
			put(map, "titleUrl", titleUrl);
			put(map, "text", text);
			put(map, "imageUrl", imageUrl);
			put(map, "imagePath", imagePath);
			put(map, "imageData", imageData);
			put(map, "url", url);
			put(map, "site", site);
			put(map, "siteUrl", siteUrl);
			put(map, "comment", comment);
			put(map, "address", address);
			map.put("shareType", shareType);
			return map;
		}

		private static void put(Map<String, Object> map, String key, Object value) {
			if (value != null)
				map.put(key, value);
		}
	}
}
