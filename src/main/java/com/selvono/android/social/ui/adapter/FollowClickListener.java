/*
 * Starts a chat with the consultant stored in the tapped view's tag. It passes a preset first
 * message made of a fixed prefix plus the project name, along with the consultant's user detail
 * and the adapter's callback.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.util.UiUtils;

final class FollowClickListener implements OnClickListener
{
    final ConsultantDetailAdapter adapter;

    FollowClickListener(ConsultantDetailAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        // The tag must be a PropertyConsultant; ConsultantDetailAdapter.bindItem sets it on the
        // chat text (index 4) before attaching this listener.
        PropertyConsultant item = (PropertyConsultant)v.getTag();
        UiUtils.startChatWithUser(this.adapter.activity,
                                  "我正在关注" + item.getLoupanName(),
                                  item.getUserDetail(),
                                  this.adapter.callback);
    }
}
