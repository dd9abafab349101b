/*
 * Does the same as FollowClickListener but is attached to the row's ll_click_chat container.
 * Tapping either the container or the chat text starts the same chat, with the prefix plus project
 * name as the opening message.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.util.UiUtils;

final class FollowTagClickListener implements OnClickListener
{
    final ConsultantDetailAdapter adapter;

    FollowTagClickListener(ConsultantDetailAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        // bindItem sets this tag on index 6 right before attaching the listener.
        PropertyConsultant item = (PropertyConsultant)v.getTag();
        UiUtils.startChatWithUser(this.adapter.activity,
                                  "我正在关注" + item.getLoupanName(),
                                  item.getUserDetail(),
                                  this.adapter.callback);
    }
}
