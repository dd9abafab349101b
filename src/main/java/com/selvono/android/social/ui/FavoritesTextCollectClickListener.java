/*
 * Runs the delete chosen from the action sheet. For the option with id 2131230885 it asks the
 * circle store to delete the favourite whose collection id comes from the static editingFavorites,
 * and FavoritesTextCollectCallback gets the result.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.ModelManager;

final class FavoritesTextCollectClickListener implements View.OnClickListener {
    /**
     * FavoritesTextClickListener
     */
    final FavoritesTextClickListener parent;

    FavoritesTextCollectClickListener(FavoritesTextClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // Any other option id sends no request.
        switch (view.getId()) {
            case 2131230885:
                ModelManager
                        .getInstance()
                        .getCircleStore()
                        .deleteFavorite(parent.activity,
                                new FavoritesTextCollectCallback(this),
                                FavoritesTextActivity.editingFavorites.getCollectionId());
                break;
        }
    }
}
