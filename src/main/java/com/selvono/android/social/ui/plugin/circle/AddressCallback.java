package com.selvono.android.social.ui.plugin.circle;

import android.text.TextUtils;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * Fills the location text from a resolved address, or resets it on failure.
 */
final class AddressCallback
    implements Callback
{
    final PostDynamicActivity activity;

    AddressCallback(PostDynamicActivity postdynamicactivity)
    {
        super();
        activity = postdynamicactivity;
    }

    @Override
    public final void onFail(String s)
    {
        // Failure turns anonymous off, so a later success will not overwrite the location text.
        activity.anonymous = false;
        activity.locationText.setTextColor(activity.resources.getColor(0x7f09001e));
        activity.locationText.setText(0x7f0b0148);
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(s));
    }

    @Override
    public final void onSucceed(Object obj)
    {
    	AddressEntity addressEntity=(AddressEntity)obj;
        // The address is stored on every success, but the text changes only while anonymous is
        // true.
        activity.selectedAddress = addressEntity;
        StringBuffer stringbuffer = new StringBuffer();
        if(activity.anonymous){
	        // Example: city X and region Y give "X Y"; city X alone gives "X"; neither gives an
	        // empty text.
	        if (!TextUtils.isEmpty(activity.selectedAddress.getCity()))
	        {
	            stringbuffer.append(activity.selectedAddress.getCity());
	            stringbuffer.append(" ");
	        }
	        if (!TextUtils.isEmpty(activity.selectedAddress.getRegion()))
	        {
	            stringbuffer.append(activity.selectedAddress.getRegion());
	        } else if (stringbuffer.length() > 0)
	        {
	            // drop the trailing separator after the city
	            stringbuffer.deleteCharAt(stringbuffer.length() - 1);
	        }
	        activity.locationText.setText(stringbuffer.toString());
        }
    }
}
