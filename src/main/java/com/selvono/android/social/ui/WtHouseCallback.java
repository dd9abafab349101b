/*
 * Fills WtManageActivity's house list from the loaded data: a non-empty list gets a new
 * WtHouseAdapter and shows, otherwise a fixed empty message shows, and failure shows a fixed
 * network message. The list view, adapter, context and trade type are static fields, while houses
 * and the empty view belong to the instance.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.WtHouseData;
import com.selvono.android.social.model.entity.WtHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.WtHouseAdapter;

final class WtHouseCallback implements Callback {
    final WtManageActivity activity;

    WtHouseCallback(WtManageActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object entity) {
        WtHouseData result = ((WtHouseWrapper) entity).getResponse();
        this.activity.houses = result.getWtHouseEntity();
        // A null list and an empty one are both treated as empty.
        if (this.activity.houses == null || this.activity.houses.size() <= 0) {
            this.activity.emptyView.setVisibility(View.VISIBLE);
            WtManageActivity.listView.setVisibility(View.GONE);
            this.activity.emptyView.setText("暂无委托房源");
        } else {
            WtManageActivity.listView.setVisibility(View.VISIBLE);
            this.activity.emptyView.setVisibility(View.GONE);
            WtManageActivity.adapter = new WtHouseAdapter(WtManageActivity.activity, this.activity.houses, this.activity, WtManageActivity.tradeType);
            WtManageActivity.listView.setAdapter(WtManageActivity.adapter);
        }
        // The loading dialog is cancelled on both paths, after the views are set.
        this.activity.loadingDialog.cancel();
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String reason) {
        this.activity.loadingDialog.cancel();
        this.activity.emptyView.setVisibility(View.VISIBLE);
        WtManageActivity.listView.setVisibility(View.GONE);
        this.activity.emptyView.setText("网络不可用");
    }
}
