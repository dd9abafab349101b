package com.selvono.android.social.model.provider.signala;

/**
 * States of a SignalRConnection.
 */
public enum ConnectionState {
	Disconnected, Connecting, Connected
}
