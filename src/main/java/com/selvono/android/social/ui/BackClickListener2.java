/*
 * Routes a tap on its view into the held DynamicNewestActivity's onBackPressed, so the view acts
 * like the back key.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener
{
    final DynamicNewestActivity activity;

    BackClickListener2(DynamicNewestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.onBackPressed();
    }
}
