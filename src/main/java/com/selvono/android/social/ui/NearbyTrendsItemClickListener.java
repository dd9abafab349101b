/*
 * Opens the house detail screen for a tapped nearby-trends row through
 * HouseDetail3Activity.startWithAttention, passing the row's loupan id and name with false.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.HouseEx;

final class NearbyTrendsItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyTrends2Activity activity;

    NearbyTrendsItemClickListener(NearbyTrends2Activity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        // the list has two header rows before the first item
        int index = position - 2;
        // E.g. position 2 maps to houses[0]; the rows at 0 and 1, and any row past the data such
        // as a footer, give an index out of range and are ignored.
        if ((index >= 0) && (index < this.activity.houses.size())) {
            HouseEx house = this.activity.houses.get(index);
            HouseDetail3Activity.startWithAttention(this.activity,
                    house.getLoupanId(), false, house.getLoupanName());
        }
    }
}
