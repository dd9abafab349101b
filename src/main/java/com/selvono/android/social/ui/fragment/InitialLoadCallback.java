/*
 * Applies the first page of a HomeTabFragment tab. It clears the loading flag and sets hasMore
 * from the page size, then stores hasMore and the items in MainActivity's static per-tab arrays
 * and rebuilds the list with a new NewsListAdapter. A failure only clears the flag, stops the
 * refresh indicator and shows the message.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.plugin.news.NewsListAdapter;
import com.selvono.android.social.ui.utils.UIHelper;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class InitialLoadCallback implements Callback {

    InitialLoadCallback(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSucceed(Object data) {
        InformationWrapper wrapper = (InformationWrapper) data;
        fragment.loading = false;
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            fragment.hasMore = false;
        } else {
            fragment.hasMore = true;
        }
        // Both static arrays are indexed by typeId - 1, so typeId must be at least 1 and within
        // their length; tab 1 uses slot 0.
        MainActivity.pageLoaded[fragment.typeId - 1] = fragment.hasMore;
        fragment.items = wrapper.getResponse();
        MainActivity.pagesCache[fragment.typeId - 1] = fragment.items;
        // Replaces the tab's adapter, so an adapter set earlier, such as a DynamicListAdapter2, is
        // no longer used by the list.
        fragment.listAdapter = new NewsListAdapter(fragment.activity, fragment.items, false);
        fragment.listView.setAdapter(fragment.listAdapter);
        fragment.listView.onRefreshComplete();
    }

    @Override
    public final void onFail(String message) {
        fragment.loading = false;
        fragment.listView.onRefreshComplete();
        // The message is shown through the UI thread, so the toast appears even if this callback
        // runs on another thread.
        UiUtils.showToastOnUiThread(fragment.activity, message);
    }
    
    final HomeTabFragment fragment;
}
