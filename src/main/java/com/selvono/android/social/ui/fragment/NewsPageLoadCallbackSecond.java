/*
 * Handles a further page of a HomeTabFragment tab the same way as the other page callback. The
 * page size sets hasMore and the footer visibility, the flag goes to
 * MainActivity.pageLoaded[typeId - 1], the entries are appended to fragment.items and the adapter
 * is refreshed.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.adapter.DynamicListAdapter2;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NewsPageLoadCallbackSecond implements Callback {

    NewsPageLoadCallbackSecond(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSucceed(Object data) {
        InformationWrapper wrapper = (InformationWrapper) data;
        // Only an exact match with defaultPageSize shows the empty footer; for example, with 10
        // per page, 10 entries show emptyFooterView and 3 show moreFooterView.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            fragment.emptyFooterView.setVisibility(View.VISIBLE);
            fragment.moreFooterView.setVisibility(View.GONE);
            fragment.hasMore = false;
        } else {
            fragment.emptyFooterView.setVisibility(View.GONE);
            fragment.moreFooterView.setVisibility(View.VISIBLE);
            fragment.hasMore = true;
        }
        // For example, typeId 1 writes pageLoaded[0], so typeId must be at least 1.
        MainActivity.pageLoaded[fragment.typeId - 1] = fragment.hasMore;
        fragment.items.addAll(wrapper.getResponse());
        // Only a DynamicListAdapter2 gets the list passed in again; other adapters just get a
        // change notification.
        if (fragment.listAdapter instanceof DynamicListAdapter2) {
            DynamicListAdapter2 dnamicsAdapter = (DynamicListAdapter2) fragment.listAdapter;
            dnamicsAdapter.setItems(fragment.items);
        } else {
            fragment.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFail(String message) {
        // A failure changes no state; only the message is shown through the UI thread.
        UiUtils.showToastOnUiThread(fragment.activity, message);
    }
    
    final HomeTabFragment fragment;
}
