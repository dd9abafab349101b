/*
 * A finger-down on the expanded member card while it is VISIBLE closes it via animateMemberOut.
 * Returning true for every event consumes all touches that reach the card itself.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.view.MotionEvent;
import android.view.View;

final class MemberTouchListener implements android.view.View.OnTouchListener
{
	final RadarMemberView memberView;
	
	MemberTouchListener(RadarMemberView radarmemberview)
    {
        memberView = radarmemberview;
    }

	@Override
	public final boolean onTouch(View view, MotionEvent event)
    {
        if (memberView.isMemberVisible() && event.getAction() == MotionEvent.ACTION_DOWN)
        {
            memberView.animateMemberOut();
        }
        return true;
    }
}
