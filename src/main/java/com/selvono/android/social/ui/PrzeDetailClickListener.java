/*
 * On click, builds a new random code into the code view and stores the built code on the activity.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class PrzeDetailClickListener
    implements android.view.View.OnClickListener
{

    PrzeDetailClickListener(ActivityPrzeDetail activityprzedetail)
    {
        activity = activityprzedetail;
    }

    public void onClick(View view)
    {
        activity.code = activity.codeView.buildCode(ActivityPrzeDetail.randomCode());
    }

    final ActivityPrzeDetail activity;
}
