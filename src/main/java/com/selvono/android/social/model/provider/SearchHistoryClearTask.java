/*
 * Background task that clears type one search history through a new SearchHistoryProvider and
 * returns null. The callback learns only that the clear finished.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class SearchHistoryClearTask extends ActivityTask {
    final InformationProviderImpl outer;

    SearchHistoryClearTask(final InformationProviderImpl outer, final Activity activity,
            final Callback callback) {
        super(activity, callback);
        this.outer = outer;
    }
    
    @Override
    public final Object request() {
    	SearchHistoryProvider dao = new SearchHistoryProvider();
        dao.clearTypeOne();
        return null;
    }
   
}
