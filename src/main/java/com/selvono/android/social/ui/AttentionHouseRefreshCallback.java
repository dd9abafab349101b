package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

/**
 * Replaces the followed-house list with a fresh first page after a refresh.
 */
final class AttentionHouseRefreshCallback implements Callback {
    final AttentionHouseActivity activity;

    AttentionHouseRefreshCallback(AttentionHouseActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object object) {
        HouseWrapper wrapper = (HouseWrapper)object;
        if (wrapper.getResponse() != null) {
            this.activity.houses = new ArrayList();
            this.activity.searching = true;
            this.activity.houses.addAll(wrapper.getResponse());
            // The header counts the search's matches (tab_house_dyn), the server's total.
            this.activity.headerTipText.setText(this.activity.resources.getString(R.string.tab_house_dyn, new Object[] {
                    Integer.valueOf(wrapper.getTotalsize()) }));
            this.activity.houseAdapter.setItems(this.activity.houses);
            // A page shorter than defaultPageSize() marks the end: the footer is hidden and
            // further loads are blocked. A full page opens them for the search's next page.
            if (wrapper.getResponse().size() < UIHelper.defaultPageSize()) {
                this.activity.dataLoaded = true;
                this.activity.footerView.setVisibility(View.GONE);
            } else {
                this.activity.dataLoaded = false;
                this.activity.footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // On a null response the current list stays and only a toast is shown.
            UiUtils.showToastResId(this.activity, R.string.search_empty);
        }
    }

    /**
     * Failure leaves the list and the footer unchanged.
     */
    public final void onFail(String message) {
        UiUtils.showToastOnUiThread(this.activity, message);
    }
}
