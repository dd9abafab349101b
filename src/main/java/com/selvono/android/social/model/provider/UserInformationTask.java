/*
 * Paged task that queries information by pair for the current city, using the keyword and
 * categoryId captured at construction. Only the size from PagedApiTask is passed on; the page
 * argument is dropped.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class UserInformationTask extends PagedApiTask {
    
    private final String keyword;
    
    private final int categoryId;
    
    final InformationProviderImpl outer;

    UserInformationTask(final InformationProviderImpl outer,final Activity activity, 
            final Callback callback, final String keyword,final int categoryId) {
        super(activity, callback);
        this.outer = outer;
        this.keyword = keyword;
        this.categoryId = categoryId;
    }
    
    
    @Override
    public final Object fetchPage(final int page, final int sise) {
    	// The city id is read from the model manager on each fetch and turned into a string.
    	// getCurrentCity must return non-null or this line throws.
    	return outer.service.queryInformationByPair(String.valueOf(ModelManager.getInstance().getMessageStore().getCurrentCity().getId()), keyword,
    			categoryId, sise);
    }

	

}
