/*
 * Reloads nearby results in NearBuyHouseActivity using the selected filter, after starting the
 * arrow view's rotation.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;

final class NearBuyFilterClickListener implements View.OnClickListener {
    
    NearBuyFilterClickListener(NearBuyHouseActivity activity){
        this.activity = activity;
    }
    
    final NearBuyHouseActivity activity;
    @Override
    public void onClick(View v) {
        activity.arrowView.startAnimation(activity.rotateAnimation);
        if(activity.selectedFilter!=null){
            // selectedFilter must hold an integer string; anything else throws
            // NumberFormatException here. The icon beside selectedText changes only for 0 or 1,
            // and any other value leaves it as it was.
            activity.loadNearUsers(Integer.parseInt(activity.selectedFilter), "", "", 0, 5000);
            if(Integer.parseInt(activity.selectedFilter) == 0){
                activity.selectedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.activity, 0);
            }else if(Integer.parseInt(activity.selectedFilter) == 1){
                activity.selectedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.opening, 0);
            }
        }else{
            // With no filter chosen, loads with type -1 and 5000 as the last argument.
            activity.loadNearUsers(-1, "", "", 0, 5000);
        }
    }
    
}
