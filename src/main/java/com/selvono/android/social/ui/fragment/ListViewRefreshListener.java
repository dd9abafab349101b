/*
 * Connects the list's refresh action to HomeTabFragment.loadFirstPage, so each refresh reloads the
 * tab from its first page.
 */
package com.selvono.android.social.ui.fragment;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class ListViewRefreshListener implements ViewActionListener<ListView> {

    ListViewRefreshListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        fragment.loadFirstPage();
    }
    
    final HomeTabFragment fragment;
}
