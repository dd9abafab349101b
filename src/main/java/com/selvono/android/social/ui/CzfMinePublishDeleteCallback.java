/*
 * Handles the reply to a delete of a published listing. When the delete count is positive, it
 * shows the server's message and reloads the tab now shown, sale or rent. A count of zero leaves
 * the list as it is and shows nothing. A failure shows the message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfHouseDeleteWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CzfMinePublishDeleteCallback
    implements Callback
{
    final CzfMinePublishManage activity;

    CzfMinePublishDeleteCallback(CzfMinePublishManage activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result)
    {
        EsfHouseDeleteWrapper deleteWrapper = (EsfHouseDeleteWrapper)result;
        if (deleteWrapper.getResponse().getDeleteCount() > 0)
        {
            UiUtils.showToast(activity.activity, deleteWrapper.getResponse().getDeleteMessage());
            // currentTab holds a view id. Any id other than salePage or rentPage reloads nothing.
            switch (activity.currentTab)
            {
                case R.id.salePage:
                    activity.loadSale(activity.activity, activity.saleCallback);
                    break;

                case R.id.rentPage:
                    activity.loadRent(activity.activity, activity.rentCallback);
                    break;
            }
        }
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToast(activity.activity, message);
    }
}
