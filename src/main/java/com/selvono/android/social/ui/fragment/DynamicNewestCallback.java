/*
 * Handles the first-page response for the dynamics tab. It clears the loading flag that
 * loadFirstPage set, derives hasMore from the page length, replaces the fragment's items and
 * stores them in MainActivity's per-tab cache, then ends the pull-to-refresh indicator. Failure
 * also clears loading and ends the indicator, so a later refresh can run.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.adapter.DynamicListAdapter2;
import com.selvono.android.social.ui.utils.UIHelper;

final class DynamicNewestCallback implements Callback {
    final HomeTabFragment fragment;

    DynamicNewestCallback(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSucceed(Object response) {
        DynamicNewestWrapper dynamicWrapper = (DynamicNewestWrapper) response;
        fragment.loading = false;

        // Same rule as the load-more callbacks: a page of exactly the default size sets hasMore
        // false, and any other length sets it true.
        if (dynamicWrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            fragment.hasMore = false;
        } else {
            fragment.hasMore = true;
        }
        
        MainActivity.pageLoaded[fragment.typeId - 1] = fragment.hasMore;
        
        fragment.items = dynamicWrapper.getResponse();   
        // The cache slot is typeId minus one, so tab 2 uses slot 1, which onActivityCreated reads
        // back when the fragment is rebuilt.
        MainActivity.pagesCache[fragment.typeId - 1] = fragment.items;
        

        
        // Only a DynamicListAdapter2 receives the new list. onActivityCreated installs one for
        // this tab before it loads.
        if (fragment.listAdapter instanceof DynamicListAdapter2 ) {
            ((DynamicListAdapter2) fragment.listAdapter).setItems(fragment.items);
        } 

        fragment.listView.onRefreshComplete();
    }

    @Override
    public final void onFail(String message) {
        fragment.loading = false;
        fragment.listView.onRefreshComplete();
        UiUtils.showToastOnUiThread(fragment.activity, message);
    }
}
