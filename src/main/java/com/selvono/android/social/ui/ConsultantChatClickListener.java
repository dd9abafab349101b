/*
 * Starts a chat with the consultant attached to the clicked view, for a logged-in user only.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.util.UiUtils;

final class ConsultantChatClickListener
    implements android.view.View.OnClickListener
{

    ConsultantChatClickListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    public void onClick(View view)
    {
        // Work continues only when redirectIfNotLoggedIn returns false; otherwise that call
        // handles the user and nothing else happens here.
        if(!UiUtils.redirectIfNotLoggedIn(activity.activity))
        {
        	PropertyConsultant propertyconsultant = (PropertyConsultant)view.getTag();
	        // A view without a consultant tag is ignored.
	        if(propertyconsultant != null)
	            activity.startConsultantChat(propertyconsultant);
	     
        }
    }

    final HouseDetail2Activity activity;
}
