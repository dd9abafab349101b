/*
 * Completes a favorite deletion started by AlbumFavoritesDeleteClickListener. It removes the entry
 * from the static list that the gallery activity shares, then leaves the gallery when the list is
 * empty or pulls the pager back one page when the deleted item was the last one.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class AlbumFavoritesDeleteCallback implements Callback {

    private final Favorites favorites;

    /**
     * Package-visible because the gallery activity is reached through the listener's own activity
     * field.
     */
    final AlbumFavoritesDeleteClickListener owner;
    
    AlbumFavoritesDeleteCallback(
        AlbumFavoritesDeleteClickListener listener, 
        Favorites favorites) {
        this.owner = listener;
        this.favorites = favorites;
    }

    @Override
    public void onSucceed(Object result) {
        // Removes by object rather than by index, so the entry captured at click time is the one
        // dropped.
        AlbumFavoritesGalleryActivity.favoritesList.remove(favorites);

        if (AlbumFavoritesGalleryActivity.favoritesList.size() == 0) {
            this.owner.activity.onBackPressed();
        } else {
            this.owner.activity.adapter.notifyDataSetChanged();
            // Catches deleting the last page: with 3 favorites and currentPosition 2, the size
            // falls to 2, so the pager moves to item 1.
            if (AlbumFavoritesGalleryActivity.favoritesList.size() <= this.owner.activity.currentPosition) {
                this.owner.activity.viewPager.setCurrentItem(this.owner.activity.currentPosition - 1);
            }
            this.owner.activity.counterView.setText((this.owner.activity.currentPosition + 1) + "/"
                    + AlbumFavoritesGalleryActivity.favoritesList.size());
        }
        // Runs after both branches, including the one that has just called onBackPressed.
        this.owner.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String error) {
        UiUtils.showToastOnUiThread(this.owner.activity, error);
    }    
}
