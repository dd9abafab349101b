/*
 * Handles a full reload of the house list in AttentionHouseActivity. Success clears the requesting
 * and searching flags, replaces houses with the response, and sets loadingState to IS_EMPTY or
 * IS_NORMAL. A null response is handled like an empty one. For a non-empty list, the page size
 * decides whether paging stops (dataLoaded) or stays open, and the header shows the server's total
 * count. Failure sets IS_ERROR, shows the header tip and toasts the message.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.LoadingState;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class AttentionHouseLoadCallback implements Callback {
    final AttentionHouseActivity activity;

    AttentionHouseLoadCallback(AttentionHouseActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object object) {
        HouseWrapper wrapper = (HouseWrapper)object;
        // Both flags are cleared before any view work, so the load-more listener may page again,
        // and it then pages through getHouseList rather than the search.
        this.activity.requesting = false;
        this.activity.searching = false;
        if (wrapper.getResponse() != null) {
            this.activity.houses = new ArrayList();
            this.activity.houses.addAll(wrapper.getResponse());
            if (this.activity.headerView != null) {
                this.activity.headerView.setVisibility(View.VISIBLE);
            }
            // Scrolls back to the top, because the whole list was replaced.
            this.activity.listView.setSelection(0);
            this.activity.houseAdapter.setItems(this.activity.houses);
            if (this.activity.houses.isEmpty()) {
                this.activity.listView.setAdapter(this.activity.houseAdapter);
                this.activity.loadingState = LoadingState.IS_EMPTY;
                this.activity.showLinkedHeaderTip();
            } else {
                this.activity.loadingState = LoadingState.IS_NORMAL;
                // Fewer items than a full page means nothing more remains. For example, with a
                // page size of 20, a page of 12 items sets dataLoaded and hides loadingView, and
                // the load-more listener then stops asking.
                if (wrapper.getResponse().size() < UIHelper.defaultPageSize()) {
                    this.activity.dataLoaded = true;
                    this.activity.loadingView.setVisibility(View.GONE);
                } else if (this.activity.footerView != null) {
                    // A search ended before the keyword was cleared: paging is reopened.
                    this.activity.dataLoaded = false;
                    this.activity.footerView.setVisibility(View.VISIBLE);
                }
                this.activity.listView.setAdapter(this.activity.houseAdapter);
                // tab_house_text is filled with the server's totalsize, not with the number of
                // items in this page.
                this.activity.headerTipText.setText(this.activity.resources.getString(R.string.tab_house_text, new Object[] {
                        Integer.valueOf(wrapper.getTotalsize()) }));
                this.activity.headerView.setVisibility(View.VISIBLE);
            }
        } else {
            this.activity.houses = new ArrayList();
            this.activity.houseAdapter.setItems(this.activity.houses);
            this.activity.listView.setAdapter(this.activity.houseAdapter);
            this.activity.loadingState = LoadingState.IS_EMPTY;
            this.activity.showLinkedHeaderTip();
        }
    }

    public final void onFail(String message) {
        // houses is left as it was on failure; only the flags, state and header change.
        this.activity.requesting = false;
        this.activity.loadingState = LoadingState.IS_ERROR;
        this.activity.showHeaderTip();
        UiUtils.showToastOnUiThread(this.activity, message);
    }
}
