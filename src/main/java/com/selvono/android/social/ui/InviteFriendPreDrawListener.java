/*
 * Before each draw, sets contentView's layout width to titleText's measured width, so the content
 * is exactly as wide as the title.
 */
package com.selvono.android.social.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class InviteFriendPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final InviteFriendActivity activity;
    
    InviteFriendPreDrawListener(InviteFriendActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onPreDraw() {
        final int width = activity.titleText.getMeasuredWidth();
        final ViewGroup.LayoutParams params = activity.contentView.getLayoutParams();
        params.width = width;
        activity.contentView.setLayoutParams(params);
        // Returning true lets the pending draw go ahead.
        return true;
    }

}
