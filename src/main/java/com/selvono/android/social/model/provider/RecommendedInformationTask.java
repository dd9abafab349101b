/*
 * Background task that fetches one page of filtered information. The first two filter values are
 * fixed, the page size comes from UIHelper and the final filter is null. Only the page number
 * comes from the caller.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class RecommendedInformationTask extends ActivityTask {
    private final int pageNumber;
    final InformationProviderImpl outer;

    RecommendedInformationTask(final InformationProviderImpl outer, final Activity activity, 
            final Callback callback, final int pageNumber) {
        super(activity, callback);
        this.outer = outer;
        this.pageNumber = pageNumber;
    }
    
    @Override
    public final Object request() {
    	return outer.service.queryInformationFiltered("0", "1", pageNumber, UIHelper.defaultPageSize(), 1, null);
    }

}
