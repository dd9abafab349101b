/*
 * Dials the realtor's phone number through UIHelper.callPhone.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.RealtorEntity;
import com.selvono.android.social.ui.utils.UIHelper;

final class RealtorCallClickListener implements View.OnClickListener
{
    final RealtorListAdapter adapter;
    private final RealtorEntity realtor;

    RealtorCallClickListener (RealtorListAdapter adapter, RealtorEntity realtor)
    {
        this.adapter = adapter;
        this.realtor = realtor;
    }

    @Override
    public void onClick (View v)
    {
        // The activity is reached through RealtorListAdapter.parentAdapter, the WtHouseAdapter
        // that owns the nested list, so this listener stores no context.
        UIHelper.callPhone (adapter.parentAdapter.activity,
            realtor.getPhone ());
    }
}
