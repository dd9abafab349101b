/*
 * Exposes ApiClient as a concrete public type built from a context.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

public final class ContextProvider extends ApiClient {
	public ContextProvider(Context context) {
		super(context);
	}
}
