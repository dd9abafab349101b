/*
 * Calls showFragment(1) on the list's activity when that activity is a FavoritesActivity. Under
 * any other host activity the click does nothing.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.ui.FavoritesActivity;

final class FavoritesClickListener implements View.OnClickListener {
    final FragmentFavoritesList list;

    FavoritesClickListener(FragmentFavoritesList list) {
        this.list = list;
    }

    @Override
    public void onClick( View v) {
        if (list.activity instanceof FavoritesActivity)
            ((FavoritesActivity) list.activity).showFragment(1);

    }
}
