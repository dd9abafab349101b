/*
 * Reloads the favourites list fragment of FavoritesSendActivity when the request succeeds. When it
 * fails, the error text appears in a short toast and the list is left as it was.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class FavoritesSendCallback implements Callback {
    /**
     * activity
     */
    final FavoritesSendActivity activity;

    FavoritesSendCallback(FavoritesSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object o) {
        activity.favoritesListFragment.reload();
    }

    @Override
    public final void onFail(String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
