package com.selvono.android.social.model.provider.signala;

/**
 * A connection's state at one moment, as passed to SignalRConnection.onStateChanged.
 */
public final class ConnectionStateHolder {

	private final ConnectionState state;

	public ConnectionStateHolder(ConnectionState state) {
		this.state = state;
	}

	public ConnectionState getState() {
		return state;
	}
}
