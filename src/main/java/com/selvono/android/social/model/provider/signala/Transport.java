/*
 * Runs the connection on two threads: a poll thread from start that connects, then long-polls and
 * dispatches, and a one-thread sender that posts send and abort requests in order. running,
 * connectionId and pollThread are shared under this object's lock. isCurrent lets a poll thread
 * left from a stopped or restarted run see that it is stale and quit without touching state.
 * attach must run before start, since every request reads the connection's URL.
 */
package com.selvono.android.social.model.provider.signala;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Plain HTTP long polling with JSON bodies, over HttpURLConnection (so http.proxyHost and
 * http.proxyPort reach it). Every request carries the connection's headers. With base the
 * connection URL (http://chat.example/signalr):
 * <pre>
 * POST base/connect?hubs=messenger          body ""
 *      -> {"connectionId":"c1"}
 * GET  base/poll?connectionId=c1            held open by the server until messages are there or
 *                                           its wait ends
 *      -> {"messages":[{"hub":"messenger","method":"addChatMessage","args":[ ... ]}, ...]}
 *         ("messages":[] when the wait ended empty)
 * POST base/send?connectionId=c1            body {"hub":"messenger","method":"sendMessage",
 *                                                 "args":[ ... ]}
 *      -> {"result": any JSON}              the text of result goes to ChatCallback.onResponse
 * POST base/abort?connectionId=c1           body ""  -> {}
 * </pre>
 * A status other than 2xx, or an unknown connectionId (HTTP 404), ends the connection: state
 * Disconnected and SignalRConnection.onConnectError. Messages are given to the hub's callback
 * registered for their method name, on the polling thread.
 */
public class Transport {

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int POLL_TIMEOUT = 90000;

	private final Map<String, String> headers;
	private SignalRConnection connection;
	private volatile String connectionId;
	private volatile boolean running;
	private Thread pollThread;
	/**
	 * Core size 0, at most one thread and an unbounded queue: queued requests run one at a time in
	 * submission order.
	 */
	private final ExecutorService sender = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue<Runnable>());

	protected Transport(Map<String, String> headers) {
		// A null map becomes empty, so request can iterate headers without a check.
		this.headers = (headers == null) ? new HashMap<String, String>() : headers;
	}

	void attach(SignalRConnection connection) {
		this.connection = connection;
	}

	/** Connects and polls on a thread of its own until stop or a failure. */
	public synchronized void start() {
		// A start while running is ignored, so the current run owns one poll thread.
		if (running) {
			return;
		}
		running = true;
		pollThread = new Thread("signalr-poll") {
			@Override
			public void run() {
				runConnection();
			}
		};
		pollThread.setDaemon(true);
		pollThread.start();
	}

	/** Tells the server the connection ends and stops polling. */
	public synchronized void stop() {
		if (!running) {
			return;
		}
		running = false;
		// connectionId is cleared before the abort is queued, so later send calls throw
		// IllegalStateException and the poll loop sees the id change.
		final String id = connectionId;
		connectionId = null;
		if (pollThread != null) {
			// Dropping pollThread makes isCurrent false on the old thread, so anything it finishes
			// afterwards is discarded and its errors are not reported.
			pollThread.interrupt();
			pollThread = null;
		}
		// No abort is queued when stop comes before the connect answered; runConnection then
		// aborts the new id itself.
		if (id != null) {
			sender.execute(new Runnable() {
				@Override
				public void run() {
					try {
						request("POST", connection.getUrl() + "/abort?connectionId=" + encode(id), "", CONNECT_TIMEOUT);
					} catch (IOException e) {
					}
				}
			});
		}
		connection.setState(ConnectionState.Disconnected);
	}

	void send(String hubName, String method, JSONArray args, final ChatCallback callback) {
		// The id is read once, so the request targets the id current at the call even if stop
		// clears it meanwhile.
		final String id = connectionId;
		if (!running || id == null) {
			throw new IllegalStateException("not connected");
		}
		final String body;
		try {
			JSONObject call = new JSONObject();
			call.put("hub", hubName);
			call.put("method", method);
			call.put("args", args == null ? new JSONArray() : args);
			body = call.toString();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		sender.execute(new Runnable() {
			@Override
			public void run() {
				try {
					String reply = request("POST", connection.getUrl() + "/send?connectionId=" + encode(id), body,
							CONNECT_TIMEOUT);
					JSONObject json = new JSONObject(reply);
					if (callback != null) {
						// opt gives null for a missing result, which String.valueOf turns into the
						// text "null".
						callback.onResponse(String.valueOf(json.opt("result")));
					}
				} catch (Exception e) {
					// Any send failure, a non-2xx status or unparsable reply included, ends the
					// whole connection.
					fail(e);
				}
			}
		});
	}

	private void runConnection() {
		try {
			connection.setState(ConnectionState.Connecting);
			String reply = request("POST", connection.getUrl() + "/connect?hubs="
					+ encode(connection.getHubNames()), "", CONNECT_TIMEOUT);
			String newId = new JSONObject(reply).getString("connectionId");
			boolean current;
			// Checking and storing the id under the lock stop uses means either stop sees the id
			// and aborts it, or stop ran first and this thread aborts it below.
			synchronized (this) {
				current = isCurrent();
				if (current) {
					connectionId = newId;
					connection.setState(ConnectionState.Connected);
				}
			}
			if (!current) {
				try {
					request("POST", connection.getUrl() + "/abort?connectionId=" + encode(newId), "", CONNECT_TIMEOUT);
				} catch (IOException ignored) {
				}
				return;
			}
			while (isCurrent()) {
				String id = connectionId;
				// The loop also ends once fail or stop has cleared or changed connectionId.
				if (!newId.equals(id)) {
					break;
				}
				// Each long poll is bounded by the POLL_TIMEOUT read timeout (90 s); a timeout
				// throws and ends the connection through fail.
				String polled = request("GET", connection.getUrl() + "/poll?connectionId=" + encode(id), null,
						POLL_TIMEOUT);
				JSONArray messages = new JSONObject(polled).optJSONArray("messages");
				// A missing messages array counts as empty; a missing hub or method dispatches as
				// "", missing args as an empty array.
				for (int i = 0; messages != null && i < messages.length(); i++) {
					JSONObject message = messages.getJSONObject(i);
					JSONArray args = message.optJSONArray("args");
					connection.dispatch(message.optString("hub"), message.optString("method"),
							args == null ? new JSONArray() : args);
				}
			}
		} catch (Exception e) {
			// Errors on a stale thread, after stop or a restart, are dropped so they cannot end
			// the newer run.
			if (isCurrent()) {
				fail(e);
			}
		}
	}

	private synchronized boolean isCurrent() {
		return running && pollThread == Thread.currentThread();
	}

	/**
	 * Clearing running and connectionId ends the poll loop and makes send throw; a later start
	 * creates a fresh thread.
	 */
	private void fail(Exception e) {
		synchronized (this) {
			running = false;
			connectionId = null;
		}
		// Both callbacks run outside this lock, on the failing poll or sender thread.
		connection.setState(ConnectionState.Disconnected);
		connection.onConnectError(e);
	}

	private String request(String method, String url, String body, int readTimeout) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod(method);
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(readTimeout);
			for (Map.Entry<String, String> header : headers.entrySet()) {
				// Headers with null values are left out of the request.
				if (header.getValue() != null) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			// A null body (poll) sends no output; an empty string, as in connect and abort, still
			// writes zero bytes.
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			// Any status outside 200..299, 404 included, becomes an IOException that callers turn
			// into fail.
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code + " " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return new String(bytes.toByteArray(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (IOException e) {
			// UTF-8 is a required Java charset, so this branch is not expected to run; the
			// unencoded value would be used.
			return value;
		}
	}
}
