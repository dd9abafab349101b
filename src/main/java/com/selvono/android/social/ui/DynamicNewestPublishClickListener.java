/*
 * Opens the newest-dynamics activity's publish menu when its view is tapped; the tapped view
 * itself is ignored.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class DynamicNewestPublishClickListener implements View.OnClickListener
{
    final DynamicNewestActivity activity;

    DynamicNewestPublishClickListener(DynamicNewestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.showPublishMenu();
    }
}
