/*
 * Handles the owner-circle house result for CircleHomeActivity. An empty response shows the empty
 * view. Otherwise the houses go to the front of the shared houseList, the adapter is refreshed and
 * the count label is updated.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CircleHouseWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * 买房专区-商圈-获取业主圈楼盘回调
 */
final class CircleHomeHouseCallback implements Callback {

    private final CircleHomeActivity activity;

    CircleHomeHouseCallback(CircleHomeActivity detailActivity) {
        activity = detailActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSucceed(Object result) {
        CircleHouseWrapper wrapper = ((CircleHouseWrapper) result);

        if (wrapper.getResponse().size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            // Inserting at index 0 keeps these houses ahead of any recommendations that
            // CircleHomeRecommendCallback appends, whichever result arrives first.
            activity.houseList.addAll(0, wrapper.getResponse());
            activity.emptyView.setVisibility(View.GONE);
            activity.houseAdapter.setItems(activity.houseList);

            // The number shown is this response's size, so a response of 2 houses shows (2).
            activity.countText.setText("\u6211\u7684\u4e1a\u4e3b\u5708("
                    + wrapper.getResponse().size() + ")");
        }

    }

    @Override
    public final void onFail(String failMessage) {
        Toast.makeText(activity.getApplicationContext(), failMessage,
                Toast.LENGTH_SHORT).show();
    }

}
