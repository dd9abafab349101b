/*
 * Handles the result of the friend request sent from a radar member card. A failure shows the
 * message as a toast. Success sets the entity to status 1, which updateActionViews shows as
 * radar_state1_text instead of the request button.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.RadarEntity;

final class AddRequestCallback implements Callback
{
	final MemberClickListener parent;
	private final RadarEntity entity;
	
	AddRequestCallback(MemberClickListener clickListener, RadarEntity radarEntity)
    {
        parent = clickListener;
        entity = radarEntity;
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToastOnUiThread(parent.memberView.getContext(), message);
    }

    @Override
    public final void onSucceed(Object result)
    {
        entity.setRadarStatus(1);
        // The adapter is refreshed only when the member card is already GONE; while the card is
        // showing, the list is left untouched here.
        if (parent.memberView.getVisibility() == View.GONE)
        {
            parent.memberView.adapter.notifyDataSetChanged();
        }
    }
}
