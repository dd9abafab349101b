/*
 * Opens the house detail screen for a tapped row of CircleHomeActivity's list. The row's house is
 * found from the position tag stored on the row's image view.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.ui.HouseDetail3Activity;

/**
 * 买房专区-商圈-ListView点击监听
 */
final class CircleHomeItemClickListener implements AdapterView.OnItemClickListener {

    private final CircleHomeActivity activity;

    CircleHomeItemClickListener(CircleHomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int itemPosition,
            long itemId) {
        View view = itemView.findViewById(R.id.user_circle_item_main_image1);
        // Rows without that image view are ignored. The tag is the position set by
        // CircleHouseAdapter.bindView, and it is used to index houseList instead of itemPosition.
        if (view != null) {
            int position = (Integer) view.getTag();
            CircleHouseEntity entity = activity.houseList.get(position);
            int id = entity.getLoupanId();
            String name = entity.getLoupanName();
            HouseDetail3Activity.startWithType(activity, id,
                    256, name);
        }
    }

}
