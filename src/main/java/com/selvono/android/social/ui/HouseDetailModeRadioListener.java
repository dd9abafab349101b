/*
 * Maps the outer radio buttons of the detail screen to tab codes and switches the activity to that
 * tab.
 */
package com.selvono.android.social.ui;

import android.widget.RadioGroup;

import com.selvono.android.social.R;

final class HouseDetailModeRadioListener
implements android.widget.RadioGroup.OnCheckedChangeListener
{

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Unlike the inner tab listener, this one acts only while tabChangeInProgress is true;
        // when it is false, every check change is ignored.
        if(activity.tabChangeInProgress)
        {
            // Info maps to 0, trends to 256, attention to 4096, comment to 1 and review to 16; any
            // other id does nothing.
            switch(i)
            {
            default:
                return;

            case R.id.radio_info_outer: 
                activity.switchTab(0);
                return;

            case R.id.radio_trends_outer: 
                activity.switchTab(256);
                return;

            case R.id.radio_attention_outer: 
                activity.switchTab(4096);
                return;

            case R.id.radio_comment_outer: 
                activity.switchTab(1);
                return;

            case R.id.radio_review_outer: 
                activity.switchTab(16);
                return;
            }
        } else
        {
            return;
        }
    }

    HouseDetailModeRadioListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    final HouseDetail2Activity activity;
}
