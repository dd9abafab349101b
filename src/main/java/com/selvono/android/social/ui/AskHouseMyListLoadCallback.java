/*
 * Handles the result of a load that replaces the list in AskHouseMyListActivity. On success it
 * shows or hides the empty view by whether the response has items, ends the refresh, sets hasMore
 * from the page size, and hands the adapter a new copy of the response. On failure it ends the
 * refresh and shows the message as a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;
import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class AskHouseMyListLoadCallback implements Callback {
    final AskHouseMyListActivity activity;

    AskHouseMyListLoadCallback(AskHouseMyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        DynamicWrapper wrapper = (DynamicWrapper) object;
        if ((wrapper.getResponse() != null) && (wrapper.getResponse().size() > 0)) {
            this.activity.hideEmptyView();
        } else {
            this.activity.showEmptyState();
        }
        if (this.activity.dynamics == null) {
            this.activity.showError();
        }
        AskHouseMyListActivity.finishRefresh(this.activity);
        // For a page of exactly defaultPageSize() items, stateLayout is re-added as the list's
        // footer. Removing it first means a full page on two refreshes in a row still leaves a
        // single footer.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            ListView observed = (ListView) this.activity.listView.getRefreshableView();
            observed.removeFooterView(this.activity.stateLayout);
            observed.addFooterView(this.activity.stateLayout);
            this.activity.hasMore = false;
        } else {
            this.activity.hasMore = true;
        }
        // A new ArrayList copy, so items the more-callback appends go into this list and not into
        // the wrapper's response.
        this.activity.dynamics = new ArrayList(wrapper.getResponse());
        this.activity.adapter.setItems(this.activity.dynamics);

        // Ends the list's refresh state only after the adapter holds the new items.
        this.activity.listView.onRefreshComplete();
    }

    @Override
    public final void onFail(String message) {
        if (this.activity.dynamics == null) {
            this.activity.showContent();
        }
        AskHouseMyListActivity.finishRefresh(this.activity);
        this.activity.listView.onRefreshComplete();
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
