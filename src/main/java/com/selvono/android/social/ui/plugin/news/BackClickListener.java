/*
 * Click handler that sends every click to the owning NewsCollectActivity's onBackPressed, so the
 * view it is attached to acts as a back button.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final NewsCollectActivity activity;

    BackClickListener(NewsCollectActivity newsCollectActivity) {
        activity = newsCollectActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
