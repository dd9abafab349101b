/*
 * Handles clicks on FavoritesSendActivity. Only the view with id 2131230769 reacts, by going back,
 * and clicks on any other view are ignored.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class FavoritesSendClickListener implements View.OnClickListener {
    /**
     * activity
     */
    final FavoritesSendActivity activity;

    FavoritesSendClickListener(FavoritesSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131230769:
                activity.onBackPressed();
                break;

        }
    }
}
