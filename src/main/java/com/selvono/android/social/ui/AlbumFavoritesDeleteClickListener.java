/*
 * Starts deletion of the favorite shown at the gallery's current position when the delete button
 * is tapped. The result arrives in an AlbumFavoritesDeleteCallback built with this listener.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Favorites;

final class AlbumFavoritesDeleteClickListener implements View.OnClickListener {

    /**
     * Package-visible so AlbumFavoritesDeleteCallback can reach the gallery through its owner
     * field.
     */
    final AlbumFavoritesGalleryActivity activity;

    AlbumFavoritesDeleteClickListener(AlbumFavoritesGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.photo_bnt_enter: case 2131230885:
            // The Favorites object is passed to the callback so it can remove that exact entry,
            // while the server call is keyed only by its collection id.
            Favorites favorite = AlbumFavoritesGalleryActivity.favoritesList
                    .get(activity.currentPosition);
            ModelManager.getInstance().getCircleStore()
                    .deleteFavorite(activity, new AlbumFavoritesDeleteCallback(this, favorite), favorite.getCollectionId());
            break;
            default:
                break;
        }
    }
}
