/*
 * Handles clicks the same way as the filter listener: it starts the arrow rotation, then reloads
 * NearBuyHouseActivity's nearby list with the chosen type.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;

final class NearBuySortClickListener implements View.OnClickListener {
    
    NearBuySortClickListener(NearBuyHouseActivity activity){
        this.activity = activity;
    }
    final NearBuyHouseActivity activity;
    @Override
    public void onClick(View v) {
        activity.arrowView.startAnimation(activity.rotateAnimation);
        if(activity.selectedFilter!=null){
            // Parses selectedFilter as an int, so a non-numeric value throws
            // NumberFormatException. Type 0 sets the activity icon on selectedText, type 1 sets
            // the opening icon, and any other type keeps the current icon.
            activity.loadNearUsers(Integer.parseInt(activity.selectedFilter), "", "", 0, 5000);
            if(Integer.parseInt(activity.selectedFilter) == 0){
                activity.selectedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.activity, 0);
            }else if(Integer.parseInt(activity.selectedFilter) == 1){
                activity.selectedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.opening, 0);
            }
        }else{
            // With nothing selected, loads with type -1 and 5000 as the last argument.
            activity.loadNearUsers(-1, "", "", 0, 5000);
        }
    }
    
}
