package com.selvono.android.social.model.provider.signala;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * One hub of a connection: the events it listens for and the methods it calls on the server.
 */
public final class SignalRHubProxy {

	private final SignalRConnection connection;
	private final String hubName;
	private final Map<String, SignalCallback> callbacks = new HashMap<String, SignalCallback>();

	SignalRHubProxy(SignalRConnection connection, String hubName) {
		this.connection = connection;
		this.hubName = hubName;
	}

	/** Calls callback with the arguments of every event named eventName. */
	public void on(String eventName, SignalCallback callback) {
		synchronized (callbacks) {
			callbacks.put(eventName.toLowerCase(), callback);
		}
	}

	/**
	 * Calls the hub method on the server in the background; callback (if any) gets the answer.
	 * Throws IllegalStateException when the connection is not open.
	 */
	public void invoke(String method, JSONArray args, ChatCallback callback) {
		connection.getTransport().send(hubName, method, args, callback);
	}

	String getHubName() {
		return hubName;
	}

	boolean dispatch(String eventName, JSONArray args) {
		SignalCallback callback;
		synchronized (callbacks) {
			callback = callbacks.get(eventName.toLowerCase());
		}
		if (callback == null) {
			return false;
		}
		callback.onReceived(args);
		return true;
	}
}
