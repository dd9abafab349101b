/*
 * Paged task that queries filtered information for the current city, the keyword given at
 * construction and categoryId. The categoryId fills the third argument and the size from
 * PagedApiTask fills the fourth. The page argument is not passed on.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class InformationListTask extends PagedApiTask {
    private final String keyword;
    
    private final int categoryId;
    
    final InformationProviderImpl outer;

    InformationListTask(final InformationProviderImpl outer,final Activity activity, 
            final Callback callback, final String keyword,final int categoryId) {
        super(activity, callback);
        this.outer = outer;
        this.keyword = keyword;
        this.categoryId = categoryId;
    }
    
    @Override
    public final Object fetchPage(final int page, final int size) {
        // The city is read again from the model manager on every fetch, so a city change affects
        // later pages. getCurrentCity must return non-null or this line throws.
        return outer.service.queryInformationFiltered(
                String.valueOf(ModelManager.getInstance().getMessageStore().getCurrentCity().getId()),
                keyword, categoryId, size, 1, null);
    }

}
