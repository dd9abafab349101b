package com.selvono.android.social.model.provider.signala;

import org.json.JSONArray;

/**
 * Receives one hub event (registered by name with SignalRHubProxy.on): the event's arguments.
 * Called on the connection's polling thread.
 */
public abstract class SignalCallback {

	public abstract void onReceived(JSONArray array);
}
