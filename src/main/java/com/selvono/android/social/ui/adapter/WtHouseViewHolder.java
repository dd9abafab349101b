/*
 * Caches row views for two adapters. WtHouseAdapter fills the house fields and RealtorListAdapter
 * fills the realtor fields, and each leaves the other group null. outerAdapter is the
 * WtHouseAdapter behind the row, passed directly or through a RealtorListAdapter.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

final class WtHouseViewHolder
{
    public TextView realtorCountText;
    public TextView areaText;
    public ListView realtorList;
    public TextView communityText;
    public TextView priceText;
    public TextView dateText;
    public TextView layoutText;
    public Button detailButton;
    protected TextView realtorNameText;
    protected TextView phoneText;
    protected ImageView avatarView;
    protected TextView consultButton;
    protected TextView callButton;
    protected TextView parentNameText;
    final WtHouseAdapter outerAdapter;

    WtHouseViewHolder (WtHouseAdapter wtHouseAdapter)
    {
        outerAdapter = wtHouseAdapter;
    }

}
