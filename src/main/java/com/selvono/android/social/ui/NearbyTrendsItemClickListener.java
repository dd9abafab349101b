package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.HouseEx;

final class NearbyTrendsItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyTrends2Activity activity;

    NearbyTrendsItemClickListener(NearbyTrends2Activity paramNearbyTrends2Activity) {
        this.activity = paramNearbyTrends2Activity;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView,
            View paramView, int paramInt, long paramLong) {
        // the list has two header rows before the first item
        int i = paramInt - 2;
        // Header rows give negative indices, and positions past the end are ignored. For example,
        // position 5 opens houses.get(3).
        if ((i >= 0) && (i < this.activity.houses.size())) {
            HouseEx localHouseEx = this.activity.houses.get(i);
            HouseDetail3Activity.startWithAttention(this.activity,
                    localHouseEx.getLoupanId(), false, localHouseEx.getLoupanName());
        }
    }
}
