/*
 * Paged task that queries filtered information for the current city and a keyword. It uses a page
 * number and page size fixed at construction instead of the values PagedApiTask passes in.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class InformationPageTask extends PagedApiTask {
    
    private final String keyword;
  
    private final int pageNumber;
    
    private final int fixedPageSize;
    
    final InformationProviderImpl outer;

    InformationPageTask(final InformationProviderImpl outer,final Activity activity, 
            final Callback callback, final String keyword, final int pageNumber,final int pageSize) {
        super(activity, callback);
        this.outer = outer;
        this.keyword = keyword;
        this.pageNumber = pageNumber;
        this.fixedPageSize = pageSize;
    }
    
    @Override
    public final Object fetchPage(final int page, final int size) {
    	
    	// Both the page and size arguments are ignored. A task built with 3 and 20 sends 3 and 20
    	// on every fetch, whatever page the caller asks for.
    	return outer.service.queryInformationFiltered(
    			String.valueOf(ModelManager.getInstance().getMessageStore().getCurrentCity().getId()),keyword, pageNumber, 
    			fixedPageSize,1, null);
    }

}
