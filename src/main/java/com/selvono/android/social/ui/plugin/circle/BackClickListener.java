/*
 * Sends taps on the district screen's back controls to the activity's back handling; any other
 * view id is ignored.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.R;

final class BackClickListener
    implements android.view.View.OnClickListener
{

    final CircleDistrictActivity activity;

    BackClickListener(CircleDistrictActivity circledistrictactivity)
    {
        super();
        activity = circledistrictactivity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
        // Both ids share one branch, so either control does the same back navigation.
        case 2131230769: 
        case R.id.backspace:
            activity.onBackPressed();
            break;

        default:
            break;
        }
    }
}
