/*
 * Asks the photo store to clear the saved search history; ClearHistoryCallback then updates the
 * activity, reaching it through this listener's activity field.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.model.ModelManager;

final class SearchClearHistoryClickListener implements View.OnClickListener {

    final NewsSearchActivity activity;

    SearchClearHistoryClickListener(NewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ModelManager.getInstance().getPhotoStore().clearSearchHistory(activity, new ClearHistoryCallback(this));
    }
}
