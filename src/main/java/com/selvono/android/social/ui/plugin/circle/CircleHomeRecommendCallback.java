/*
 * Flags the first recommended house as the leading recommendation, appends all of them to
 * CircleHomeActivity's houseList, then refreshes the adapter. A failure shows the message as a
 * short toast.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.CircleHouseWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.List;

final class CircleHomeRecommendCallback implements Callback {

    private final CircleHomeActivity activity;

    CircleHomeRecommendCallback(CircleHomeActivity detailActivity) {
        activity = detailActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSucceed(Object result) {
        CircleHouseWrapper wrapper = ((CircleHouseWrapper) result);
        List<CircleHouseEntity> l = wrapper.getResponse();
        // 标记第一个推荐楼盘
        if (l != null && l.size() > 0) {
            l.get(0).setFristRecommend(true);
            // Appending keeps recommendations after the owner-circle houses that
            // CircleHomeHouseCallback inserts at the front.
            activity.houseList.addAll(l);
        }
        // Runs even for a null or empty response, so the adapter is always reset to the current
        // houseList.
        activity.houseAdapter.setItems(activity.houseList);
    }

    @Override
    public final void onFail(String failMessage) {
        Toast.makeText(activity.getApplicationContext(), failMessage,
                Toast.LENGTH_SHORT).show();
    }
}
