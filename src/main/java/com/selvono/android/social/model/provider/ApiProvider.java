package com.selvono.android.social.model.provider;

/**
 * What the chat album, notepad and subscription tasks read from their provider: its HTTP client.
 */
public class ApiProvider {
	ApiClient client;
}
