/*
 * Background task that reads recent search history from a new SearchHistoryProvider. It calls
 * listRecent with 1 and a type fixed at 5 in the constructor, and returns that list.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class SearchHistoryLoadTask extends ActivityTask {
    private final int type;
    final InformationProviderImpl outer;

    SearchHistoryLoadTask(final InformationProviderImpl outer, final Activity activity,
            final Callback callback) {
        super(activity, callback);
        this.outer = outer;
        type = 5;
    }

    
    @Override
    public final Object request() {
    	SearchHistoryProvider dao = new SearchHistoryProvider();
        return dao.listRecent(1, type);
    }

}
