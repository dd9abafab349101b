/*
 * After a favourites refresh succeeds, reloads the list fragment and then refreshes the grid
 * fragment, so both views show the new data. A failure only shows its message as a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class FavoritesRefreshCallback implements Callback {
    /**
     * activity
     */
    final FavoritesActivity activity;

    FavoritesRefreshCallback(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object o) {
        activity.favoritesListFragment.reload();
        activity.favoritesGridFragment
                .refreshFavorites();
    }

    @Override
    public final void onFail(String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
