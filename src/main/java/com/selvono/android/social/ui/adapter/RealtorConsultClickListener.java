/*
 * Opens a chat with a realtor. It copies the realtor's icon, user id and nickname into a
 * PropertyConsultant and passes that object's user detail to UiUtils.startChatWithUser along with
 * a greeting message.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.RealtorEntity;
import com.selvono.android.social.model.util.UiUtils;

final class RealtorConsultClickListener implements View.OnClickListener
{
    final RealtorListAdapter adapter;
    private final RealtorEntity realtor;

    RealtorConsultClickListener (RealtorListAdapter adapter, RealtorEntity realtor)
    {
        this.adapter = adapter;
        this.realtor = realtor;
    }

    @Override
    public void onClick (View v)
    {
        // The PropertyConsultant only carries the realtor's fields to getUserDetail; the phone
        // number is not copied.
        PropertyConsultant consultant = new PropertyConsultant();
        consultant.setIcon (realtor.getIcon ());
        consultant.setUserId (realtor.getUserId ());
        consultant.setNickName (realtor.getNickName ());
        UiUtils.startChatWithUser (
            adapter.parentAdapter.activity, "你好！",
                consultant
                    .getUserDetail (), null);
        
    }
}
