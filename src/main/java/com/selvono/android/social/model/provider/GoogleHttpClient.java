/*
 * An ApiClient built on the given context that also obtains the CacheManager for that context and
 * keeps it in a field.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.selvono.android.social.model.util.CacheManager;

public final class GoogleHttpClient extends ApiClient {

    private CacheManager helper;

    public GoogleHttpClient(Context context) {
        super(context);
        this.helper = CacheManager.get(context);
    }

}
