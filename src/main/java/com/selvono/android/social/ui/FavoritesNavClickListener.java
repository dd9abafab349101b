/*
 * Routes clicks on the favourites navigation screen either to going back or to one of four list
 * activities.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.plugin.news.NewsCollectActivity;

final class FavoritesNavClickListener implements View.OnClickListener {
    /**
     * activity
     */
    final FavoritesNavActivity activity;

    FavoritesNavClickListener(FavoritesNavActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each action answers to either a numeric id or an R.id constant, and ids matching neither
        // are ignored. The favorites entry opens FavoritesActivity, send opens
        // NewsCollectActivity, voice opens EsfCollectListActivity and text opens
        // AttentionHouseActivity.
        switch (v.getId()) {
            case 2131230769:
            case R.id.itemBack:
                activity.onBackPressed();
                break;
            case 2131231459:
            case R.id.nav_favorites:
                FavoritesActivity.launch(activity);
                break;
            case 2131231458:
            case R.id.nav_send:
                NewsCollectActivity.launch(activity);
                break;
            case 2131231460:
            case R.id.nav_voice:
                EsfCollectListActivity.launch(activity);
                break;
            case 2131231457:
            case R.id.nav_text:
                AttentionHouseActivity.launch(activity);
                break;
        }
    }
}
