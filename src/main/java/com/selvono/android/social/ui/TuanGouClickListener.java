/*
 * Opens the register screen for a TuanGou appointment for a logged-in user, unless the house is
 * already marked as applied, in which case a toast says so.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;

final class TuanGouClickListener
implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        if(!UiUtils.redirectIfNotLoggedIn(activity.activity))
        {
	        // The request uses line id "0", today's date and the house's loupan id, and
	        // TuanGouRegisterCallback updates the screen when it completes.
	        if(activity.houseDetail.isIsApply())
	        	UiUtils.showToastOnUiThread(activity.activity, activity.getResources().getString(R.string.seehouse_yuyue_already));
	        else
	            SeeHouseRegisterActivity.start(activity.activity, 10600, "0", DateUtils.currentDate(), 13, activity.houseDetail.getLoupanId(), new TuanGouRegisterCallback(this));
        }
    }

    TuanGouClickListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    final HouseDetail2Activity activity;
}
