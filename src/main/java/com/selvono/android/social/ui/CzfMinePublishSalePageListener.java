/*
 * Pull action for the sale tab: hides the footer text when present, then reloads sale listings
 * through loadSale with saleCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class CzfMinePublishSalePageListener
    implements ViewActionListener<ListView>
{
    final CzfMinePublishManage activity;

    CzfMinePublishSalePageListener(CzfMinePublishManage czfminepublishmanage)
    {
        activity = czfminepublishmanage;
    }

    @Override
    public final void onAction()
    {
        // footerText can be null, so it is checked before being hidden.
        if(activity.footerText != null) {
            activity.footerText.setVisibility(View.GONE);
        }
         activity.loadSale(activity.activity, activity.saleCallback);
    }
}
