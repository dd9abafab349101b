/*
 * Handles the first-page response for tab type five, which is paged by tag with the fragment's
 * pageSize. It clears loading, sets hasMore from the page length, replaces items and the
 * MainActivity cache slot, then installs a fresh NewsListAdapter and ends the refresh indicator.
 * Failure clears loading and ends the indicator so a new refresh is accepted.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.plugin.news.NewsListAdapter;
import com.selvono.android.social.ui.utils.UIHelper;

final class PagedInformationCallback implements Callback {
    final HomeTabFragment fragment;

    PagedInformationCallback(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSucceed(Object response) {
        InformationWrapper infoWrapper = (InformationWrapper) response;
        fragment.loading = false;

        // The length is compared with UIHelper.defaultPageSize(), not with the pageSize used in
        // the request. Equal sets hasMore false; anything else sets it true.
        if (infoWrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            fragment.hasMore = false;
        } else {
            fragment.hasMore = true;
        }
        
        MainActivity.pageLoaded[fragment.typeId - 1] = fragment.hasMore;
        
        fragment.items = infoWrapper.getResponse();        
        // Type five uses slot 4, which the MainActivity arrays must therefore have.
        MainActivity.pagesCache[fragment.typeId - 1] = fragment.items;

        fragment.listAdapter = new NewsListAdapter(fragment.activity, fragment.items, false);
        fragment.listView.setAdapter(fragment.listAdapter);
        fragment.listView.onRefreshComplete();
        
    }

    @Override
    public final void onFail(String message) {
        fragment.loading = false;
        fragment.listView.onRefreshComplete();
        UiUtils.showToastOnUiThread(fragment.activity, message);
    }
}
