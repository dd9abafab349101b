/*
 * Hides the activity's floating bar while the comment field has focus and shows it again when
 * focus leaves.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class CommentFocusListener
implements android.view.View.OnFocusChangeListener
{

    CommentFocusListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    public void onFocusChange(View view, boolean flag)
    {
        // Only the gaining-focus branch checks floatingBar for null; the losing-focus branch
        // requires it to be set.
        if(flag)
        {
            if(activity.floatingBar != null)
            {
                activity.floatingBar.setVisibility(View.GONE);
            }
            return;
        } else
        {
            activity.floatingBar.setVisibility(View.VISIBLE);
            return;
        }
    }

    final HouseDetail2Activity activity;
}
