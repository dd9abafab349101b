/*
 * Handles next-page results for tab type four. It picks the empty or more footer and hasMore from
 * the page length, records hasMore in MainActivity, appends the entries to the fragment's current
 * items and refreshes whichever adapter is installed. It changes neither loading nor page, so a
 * failure only shows a toast while the page counter stays advanced.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.adapter.DynamicListAdapter2;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

final class InformationLoadMoreCallback implements Callback {
    final HomeTabFragment fragment;

    InformationLoadMoreCallback(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSucceed(Object response) {
        InformationWrapper wrapper = (InformationWrapper) response;
        // A full page of UIHelper.defaultPageSize() entries shows the empty footer and sets
        // hasMore false. A shorter or longer page shows the more footer and sets it true.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            fragment.emptyFooterView.setVisibility(View.VISIBLE);
            fragment.moreFooterView.setVisibility(View.GONE);
            fragment.hasMore = false;
        } else {
            fragment.emptyFooterView.setVisibility(View.GONE);
            fragment.moreFooterView.setVisibility(View.VISIBLE);
            fragment.hasMore = true;
        }
        
        MainActivity.pageLoaded[fragment.typeId - 1] = fragment.hasMore;
        
        // Appends in place, so an adapter built over this same list sees the new entries after
        // notifyDataSetChanged.
        fragment.items.addAll(wrapper.getResponse());

        // A DynamicListAdapter2 is handed the list again; any other adapter is only notified.
        if (fragment.listAdapter instanceof DynamicListAdapter2) {
            ((DynamicListAdapter2) fragment.listAdapter).setItems(fragment.items);
        } else {
            fragment.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFail(String message) {
        UiUtils.showToastOnUiThread(fragment.activity, message);
    }
}
