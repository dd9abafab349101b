/*
 * Opens the prize detail screen for the tapped row of MoreGoodsActivity, also passing goldMin.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

final class PrizeItemClickListener implements AdapterView.OnItemClickListener {
    
    PrizeItemClickListener(MoreGoodsActivity activity){
        this.activity = activity;
    }
    
    final MoreGoodsActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes prizes directly, so the list must keep the order PrizeListCallback gave
        // the adapter.
        ActivityPrzeDetail.start(activity.activity, activity.prizes.get(position), activity.goldMin);
    }
    
}
