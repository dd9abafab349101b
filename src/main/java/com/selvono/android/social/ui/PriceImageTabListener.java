/*
 * Loads either the house's own history price image or the city's, depending on which of two radio
 * buttons is checked; any other id is ignored.
 */
package com.selvono.android.social.ui;

import android.widget.RadioGroup;

final class PriceImageTabListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // The first case id loads the house chart, and the second loads the city chart.
        switch(i)
        {
        default:
            return;

        case 2131233515: 
            activity.loadHistoryPriceImage(activity.houseDetail.getHistoryPriceImage());
            return;

        case 2131233516: 
            activity.loadHistoryPriceImage(activity.houseDetail.getCityHistoryPriceImage());
            break;
        }
    }

    PriceImageTabListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    final HouseDetail2Activity activity;
}
