package com.selvono.android.social.ui;

import android.widget.RadioGroup;

/**
 * Unlike HouseDetailTabListener, this switches tabs only while activity.tabChangeInProgress is
 * true; otherwise every change is ignored.
 */
final class HouseDetailModeRadioListener
implements android.widget.RadioGroup.OnCheckedChangeListener
{

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        if(activity.tabChangeInProgress)
        {
            // Ids not listed fall to default and do nothing.
            switch(i)
            {
            default:
                return;

            case 2131231069: 
                activity.switchTab(0);
                return;

            case 2131231068: 
                activity.switchTab(256);
                return;

            case 2131231070: 
                activity.switchTab(4096);
                return;

            case 2131231965: 
                activity.switchTab(1);
                return;

            case 2131231966: 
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
