package com.selvono.android.social.model.provider.signala;

import java.util.Map;

/**
 * The transport of a connection that sends the given headers (Token, API_VERSION, MaxId) with
 * every request: the plain HTTP long polling of Transport.
 */
public final class ConnectionHeaders extends Transport {

	public ConnectionHeaders(Map<String, String> headers) {
		super(headers);
	}
}
