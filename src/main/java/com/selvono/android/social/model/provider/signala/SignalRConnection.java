/*
 * Holds the shared state of one chat connection: URL, context, transport, hub list and current
 * state. The constructor attaches itself to the transport, which then reads the URL and hub names
 * to connect, moves the state through setState and routes each polled message through dispatch.
 * The hub list has its own lock, so createHubProxy, getHubNames and dispatch may run on different
 * threads.
 */
package com.selvono.android.social.model.provider.signala;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection to the chat server at url, carried by transport (started with
 * getTransport().start(), closed with getTransport().stop()). Hubs are made with
 * createHubProxy before the start. Subclasses hear of failures and state changes.
 */
public abstract class SignalRConnection {

	private final String url;
	private final Context context;
	private final Transport transport;
	private final List<SignalRHubProxy> hubs = new ArrayList<SignalRHubProxy>();
	private volatile ConnectionStateHolder currentState = new ConnectionStateHolder(ConnectionState.Disconnected);

	public SignalRConnection(String url, Context context, Transport transport) {
		this.url = url;
		this.context = context;
		this.transport = transport;
		transport.attach(this);
	}

	public SignalRHubProxy createHubProxy(String hubName) {
		SignalRHubProxy hub = new SignalRHubProxy(this, hubName);
		synchronized (hubs) {
			hubs.add(hub);
		}
		return hub;
	}

	public Transport getTransport() {
		return transport;
	}

	public ConnectionStateHolder getCurrentState() {
		return currentState;
	}

	public abstract void onConnectError(Exception exception);

	public abstract void onStateChanged(ConnectionStateHolder oldState, ConnectionStateHolder newState);

	String getUrl() {
		return url;
	}

	Context getContext() {
		return context;
	}

	String getHubNames() {
		// Joins hub names with commas, e.g. hubs messenger and notice give "messenger,notice" for
		// the connect query; the transport reads this once per connect, so hubs made later are not
		// sent.
		StringBuilder sb = new StringBuilder();
		synchronized (hubs) {
			for (SignalRHubProxy hub : hubs) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(hub.getHubName());
			}
		}
		return sb.toString();
	}

	synchronized void setState(ConnectionState state) {
		ConnectionStateHolder old = currentState;
		// Setting the current state again is a no-op, so onStateChanged fires only on real
		// transitions.
		if (old.getState() == state) {
			return;
		}
		currentState = new ConnectionStateHolder(state);
		// onStateChanged runs on the caller's thread (poll, sender or stop caller) while this
		// connection's lock is held.
		onStateChanged(old, currentState);
	}

	void dispatch(String hubName, String eventName, JSONArray args) {
		synchronized (hubs) {
			for (SignalRHubProxy hub : hubs) {
				// Names match regardless of case, and every hub with that name gets the event,
				// duplicates included.
				if (hub.getHubName().equalsIgnoreCase(hubName)) {
					hub.dispatch(eventName, args);
				}
			}
		}
	}
}
