/*
 * Starts a SeeHouse application for a logged-in user. It passes the KanFang line's id and
 * departure time to the register screen, with a callback that updates the detail on completion.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;

final class SeeHouseClickListener
implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        if(!UiUtils.redirectIfNotLoggedIn(activity.activity))
        {
	        // A missing line shows an error toast and an already-applied line shows an
	        // already-registered toast; only otherwise does the register screen open.
	        if(activity.houseDetail.getKanFangLine() == null)
	        	UiUtils.showToastOnUiThread(activity.activity, activity.getResources().getString(R.string.error));
	        else
	        if(activity.houseDetail.getKanFangLine().isIsApply())
	        	UiUtils.showToastOnUiThread(activity.activity, activity.getResources().getString(R.string.seehouse_register_already));
	        else
	            SeeHouseRegisterActivity.start(activity.activity, 10500, activity.houseDetail.getKanFangLine().getLineId(), activity.houseDetail.getKanFangLine().getDepartureTime(), 12, -1, new SeeHouseApplyCallback(this));
        }
    }

    SeeHouseClickListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    final HouseDetail2Activity activity;
}
