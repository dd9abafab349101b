/*
 * Handles a further page for AskHouseMyListActivity by appending its entries to the activity's
 * dynamics list and giving the whole list to the adapter again.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class AskHouseMyListMoreCallback implements Callback {
    final AskHouseMyListActivity activity;

    AskHouseMyListMoreCallback(AskHouseMyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        DynamicWrapper wrapper = (DynamicWrapper) object;

        // A page whose size differs from defaultPageSize() shows emptyView and hides loadingView,
        // and a full page does the reverse. For example, with a page size of 10, a page of 7 items
        // shows emptyView.
        if (wrapper.getResponse().size() != UIHelper.defaultPageSize()) {
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.hasMore = true;
        } else {
            this.activity.emptyView.setVisibility(View.GONE);
            this.activity.loadingView.setVisibility(View.VISIBLE);
            this.activity.hasMore = false;
        }
        // dynamics must be non-null here, as the load callback leaves it. Appending keeps the
        // earlier pages in place.
        this.activity.dynamics.addAll(wrapper.getResponse());
        this.activity.adapter.setItems(this.activity.dynamics);
    }

    @Override
    public final void onFail(String message) {
        // On failure the loaded entries stay as they were; more may be asked for again.
        this.activity.hasMore = false;
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
