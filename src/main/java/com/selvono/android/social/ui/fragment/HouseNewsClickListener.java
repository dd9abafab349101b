/*
 * Opens the house news list screen from the fragment's activity on any click, whichever view was
 * tapped.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.ui.HouseNewsListActivity;

final class HouseNewsClickListener implements View.OnClickListener {

    HouseNewsClickListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HouseNewsListActivity.start(fragment.activity);
    }
    
    final HomeTabFragment fragment;
}
