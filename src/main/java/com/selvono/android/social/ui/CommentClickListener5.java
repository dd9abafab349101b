/*
 * Forwards a click on a comment's content to the activity, passing the list position fixed when
 * the listener was built.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class CommentClickListener5
    implements android.view.View.OnClickListener
{

    CommentClickListener5(HouseDetail2Activity housedetail2activity, int i)
    {
        activity = housedetail2activity;
        position = i;
    }

    public void onClick(View view)
    {
        activity.handleCommentContentClick(position);
    }

    final HouseDetail2Activity activity;
    private final int position;
}
