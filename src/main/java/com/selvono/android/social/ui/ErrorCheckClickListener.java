/*
 * On click, reads the dynamic at the activity's pageIndex and its error id.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;

final class ErrorCheckClickListener implements android.view.View.OnClickListener {

	public void onClick(View v)
    {
        // Any exception here, such as pageIndex lying outside dynamicList, ends the click
        // silently.
        try
        {
        	Dynamic dynamic = activity.dynamicList.get(activity.pageIndex);
            int i = dynamic.getErrorID();
            if(i != 1)
            {
                dynamic.getErrorID();
            }
        }
        catch(Exception e)
        {
            return;
        }
    }

    ErrorCheckClickListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    final HouseDetail2Activity activity;
}
