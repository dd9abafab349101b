/*
 * Background search task that fetches one page of filtered information for a keyword, using the
 * default page size from UIHelper. It then wraps each exact occurrence of the keyword in every
 * result title with an HTML font tag carrying a fixed colour. The edited wrapper is returned as
 * the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

final class HighlightSearchTask extends ActivityTask {
    private final String keyword;
    private final int pageNumber;
    final InformationProviderImpl outer;

    HighlightSearchTask(final InformationProviderImpl outer, final Activity activity, 
            final Callback callback, final int pageNumber,final String keyword) {
        super(activity, callback);
        this.outer = outer;
        this.pageNumber = pageNumber;
        this.keyword = keyword;
    }
    
    @Override
    public final Object request() {
    	InformationWrapper news = outer.service.queryInformationFiltered(
                "0", "0", pageNumber, UIHelper.defaultPageSize(), 1, keyword);
    	for (InformationEntity informationEntity : news.getResponse()) {
			String title = informationEntity.getTitle();
	  		// String.replace is literal and case-sensitive. With the keyword "abc", the title "abc
	  		// news" becomes "<font color='#d41527'>abc</font> news", while "ABC news" stays
	  		// unchanged. A null title throws NullPointerException here.
	  		informationEntity.setTitle(title.replace(keyword, "<font color='#d41527'>"+ keyword + "</font>"));
		}
    	return news;
    }

}
