/*
 * Pull action for the rent tab: hides the footer text when present, then reloads rent listings
 * through loadRent with rentCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class CzfMinePublishRentPageListener
    implements ViewActionListener<ListView>
{
    final CzfMinePublishManage activity;

    CzfMinePublishRentPageListener(CzfMinePublishManage czfminepublishmanage)
    {
        activity = czfminepublishmanage;
    }

    @Override
    public final void onAction()
    {
        // The footer is hidden before loading, so it is not left showing while the request runs.
        if(activity.footerText != null) {
            activity.footerText.setVisibility(View.GONE);
        }
         activity.loadRent(activity.activity, activity.rentCallback);

    }
}
