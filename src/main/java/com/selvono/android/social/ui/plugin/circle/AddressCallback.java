/*
 * Receives the result of a location lookup for the post screen and writes it into the activity's
 * location label. On success it stores the AddressEntity as the activity's selectedAddress, and
 * only while the activity's anonymous flag is set does it show the city and region joined by a
 * space. On failure it clears that flag, restores the prompt text and its colour, and shows the
 * message as a toast.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.text.TextUtils;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class AddressCallback
    implements Callback
{
    final PostDynamicActivity activity;

    AddressCallback(PostDynamicActivity postActivity)
    {
        super();
        activity = postActivity;
    }

    @Override
    public final void onFail(String message)
    {
        // The flag is cleared here, so a later success leaves the label alone unless something
        // sets the flag again.
        activity.anonymous = false;
        activity.locationText.setTextColor(activity.resources.getColor(0x7f09001e));
        activity.locationText.setText(R.string.get_current_location_info);
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }

    @Override
    public final void onSucceed(Object result)
    {
    	AddressEntity addressEntity=(AddressEntity)result;
        activity.selectedAddress = addressEntity;
        // Example: city A and region B give "A B"; city A alone gives "A" once the trailing space
        // is removed; neither value leaves the label empty.
        StringBuffer addressText = new StringBuffer();
        if(activity.anonymous){
	        if (!TextUtils.isEmpty(activity.selectedAddress.getCity()))
	        {
	            addressText.append(activity.selectedAddress.getCity());
	            addressText.append(" ");
	        }
	        if (!TextUtils.isEmpty(activity.selectedAddress.getRegion()))
	        {
	            addressText.append(activity.selectedAddress.getRegion());
	        } else if (addressText.length() > 0)
	        {
	            // drop the trailing separator after the city
	            addressText.deleteCharAt(addressText.length() - 1);
	        }
	        activity.locationText.setText(addressText.toString());
        }
    }
}
