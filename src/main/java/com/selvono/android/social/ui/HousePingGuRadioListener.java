/*
 * Turns a radio-group choice into a sort and filter mode on the result activity and reloads it.
 * radio0 sets sortMode 1 with filterMode 0, and radio1 sets the reverse.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.selvono.android.social.R;

final class HousePingGuRadioListener implements RadioGroup.OnCheckedChangeListener {

    final HousePingGuResultActivity activity;
    
    private final View firstView;
    private final View secondView;
    
    HousePingGuRadioListener(HousePingGuResultActivity activity, View firstView, View secondView) {
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
    }
    
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId ==  R.id.house_ping_gu_radio0) {
            activity.sortMode = 1;
            activity.filterMode = 0;
            activity.reload();
        } else if (checkedId == R.id.house_ping_gu_radio1) {
            activity.sortMode = 0;
            activity.filterMode = 1;
            activity.reload();
        }
        
        // Runs for every checked id, even one that matched neither branch and reloaded nothing.
        // From then on both supplied views ignore taps.
        firstView.setClickable(false);
        secondView.setClickable(false);
    }
}
