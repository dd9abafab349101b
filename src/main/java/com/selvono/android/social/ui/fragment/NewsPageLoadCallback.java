/*
 * Applies a further page of a HomeTabFragment tab. The page size sets hasMore and decides which
 * footer shows, and the flag is saved in MainActivity.pageLoaded for the tab. The new entries are
 * appended to fragment.items before the adapter is refreshed. A failure only shows the message;
 * items and footers stay as they were.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.adapter.DynamicListAdapter2;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NewsPageLoadCallback implements Callback {

    NewsPageLoadCallback(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSucceed(Object data) {
        InformationWrapper wrapper = (InformationWrapper) data;
        // A page of exactly defaultPageSize entries shows emptyFooterView and hides
        // moreFooterView, and any other size does the reverse; with a page size of 10, 10 entries
        // show the empty footer and 7 show the more footer.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            fragment.emptyFooterView.setVisibility(View.VISIBLE);
            fragment.moreFooterView.setVisibility(View.GONE);
            fragment.hasMore = false;
        } else {
            fragment.emptyFooterView.setVisibility(View.GONE);
            fragment.moreFooterView.setVisibility(View.VISIBLE);
            fragment.hasMore = true;
        }
        // The slot is typeId - 1, so typeId 2 writes pageLoaded[1].
        MainActivity.pageLoaded[fragment.typeId - 1] = fragment.hasMore;
        fragment.items.addAll(wrapper.getResponse());
        // A DynamicListAdapter2 is handed the whole list again; any other adapter is only
        // notified, so it must read fragment.items for the new rows to show.
        if (fragment.listAdapter instanceof DynamicListAdapter2) {
            DynamicListAdapter2 dnamicsAdapter = (DynamicListAdapter2) fragment.listAdapter;
            dnamicsAdapter.setItems(fragment.items);
        } else {
            fragment.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFail(String message) {
        UiUtils.showToastOnUiThread(fragment.activity, message);
    }
    
    final HomeTabFragment fragment;
}
