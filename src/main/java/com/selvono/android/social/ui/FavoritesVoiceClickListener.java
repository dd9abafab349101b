/*
 * Deletes the voice favourite being viewed. A click on the view with id 2131230885 asks the circle
 * store to remove the collection id of the static FavoritesVoiceActivity.editingFavorites, and
 * FavoritesVoiceCollectCallback handles the reply. Clicks on other views are ignored.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.ModelManager;

final class FavoritesVoiceClickListener implements View.OnClickListener {
    /**
     * FavoritesVoiceActivity
     */
    final FavoritesVoiceActivity activity;

    FavoritesVoiceClickListener(FavoritesVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 2131230885:
                ModelManager
                        .getInstance()
                        .getCircleStore()
                        .deleteFavorite(activity,
                                new FavoritesVoiceCollectCallback(this),
                                FavoritesVoiceActivity.editingFavorites.getCollectionId());
                break;
        }
    }
}
