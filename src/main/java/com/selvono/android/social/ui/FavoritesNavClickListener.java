package com.selvono.android.social.ui;

import android.view.View;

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
        switch (v.getId()) {
            case 2131230769:
                activity.onBackPressed();
                break;
            case 2131231459:
                FavoritesActivity.launch(activity);
                break;
            case 2131231458:
                NewsCollectActivity.launch(activity);
                break;
            case 2131231460:
                EsfCollectListActivity.launch(activity);
                break;
            case 2131231457:
                AttentionHouseActivity.launch(activity);
                break;
        }
    }
}
