/*
 * Sends a click to the nationwide activity's onBackPressed, so it acts like the back key.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

final class NationwideBackClickListener implements View.OnClickListener {

    final NewsNationwideActivity activity;

    NationwideBackClickListener(NewsNationwideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
