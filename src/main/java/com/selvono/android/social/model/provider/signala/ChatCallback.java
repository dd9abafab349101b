package com.selvono.android.social.model.provider.signala;

/**
 * Receives the server's answer to one hub call (SignalRHubProxy.invoke), as JSON text. Not
 * called when the call fails; the connection then reports the error.
 */
public abstract class ChatCallback {

	public abstract void onResponse(String response);
}
