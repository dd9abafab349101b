/*
 * Toggles the current user's support on one dynamic. After a login check it asks the service to
 * cancel when the dynamic is already supported and to add otherwise, with callbacks that update
 * the list.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.UiUtils;

final class DynamicSupportClickListener
implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        if(!UiUtils.redirectIfNotLoggedIn(activity.activity))
        {
	        Dynamic dynamic = activity.dynamicList.get(position);
	        int i = dynamic.getErrorID();
	        // Dynamics whose error id is 1 or 2 are skipped, and no request is sent.
	        if(i != 1 && i != 2)
	        {
	            // Both requests pass the position, and the callbacks read their result as the
	            // index of the entry to update.
	            if(dynamic.isIsSupport())
	                activity.loupanService.getUnreadCount(activity.activity, new SupportCancelCallback(this), dynamic.getDynamicId(), position);
	            else
	            {
	                dynamic.getUserId();
	                activity.loupanService.getDynamicCount(activity.activity, new SupportAddCallback(this), dynamic.getDynamicId(), position);
	            }
	        }
	        return;
        }
    }

    DynamicSupportClickListener(HouseDetail2Activity housedetail2activity, int i)
    {
        activity = housedetail2activity;
        position = i;
    }

    final HouseDetail2Activity activity;
    private final int position;
}
