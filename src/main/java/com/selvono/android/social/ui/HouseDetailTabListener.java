/*
 * Maps the inner radio buttons of the detail screen to tab codes and switches the activity's tab.
 */
package com.selvono.android.social.ui;

import android.widget.RadioGroup;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.EventStatistics;

final class HouseDetailTabListener
implements android.widget.RadioGroup.OnCheckedChangeListener
{

    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
label0:
        {
            // The statistics event is recorded for every check change, before the flag test, so
            // even ignored changes are counted.
            EventStatistics.umengStatistics(checkedId);
            // While tabChangeInProgress is true the switch is skipped, and the current tab stays
            // as it is.
            if (activity.tabChangeInProgress)
                break label0;
            // Uses the same codes as the outer buttons: info 0, trends 256, attention 4096,
            // comment 1 and review 16; other ids fall through.
            switch (checkedId)
            {
            case R.id.radio_info_inner: 
                activity.switchTab(0);
                break;

            case R.id.radio_trends_inner: 
                activity.switchTab(256);
                break;

            case R.id.radio_attention_inner: 
                activity.switchTab(4096);
                break;

            case R.id.radio_comment_inner: 
                activity.switchTab(1);
                break;

            case R.id.radio_review_inner: 
                activity.switchTab(16);
                break;
            }
        }
    }

    HouseDetailTabListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    final HouseDetail2Activity activity;
}
