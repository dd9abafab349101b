/*
 * Fills the album picker list from a load response, building a fresh adapter when albums come back
 * and showing the empty view otherwise. Both the success and failure paths end the list's refresh
 * state.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.ChatAblumWrapper;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.AlbumListAdapter;

import java.util.ArrayList;

final class AlbumSelectLoadCallback implements Callback {

    private final AlbumSelectActivity activity;

    AlbumSelectLoadCallback(AlbumSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        // The result is cast without a check, so any other result type throws a ClassCastException
        // here.
        ChatAblumWrapper response = (ChatAblumWrapper) result;
        activity.loadingDialog.dismiss();
        // A null list and an empty list are both treated as no albums.
        if (response.getResponse() != null && response.getResponse().size() > 0) {
            activity.albums = (ArrayList<ChatAlbum2>) response.getResponse();
            // Each success builds a new adapter over the whole returned list instead of appending
            // to the old one.
            activity.adapter = new AlbumListAdapter(activity, activity.albums, (byte) 0);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setEmptyView(activity.emptyView);
        }
        // Called on every success, whether albums came back or not, so the pull-to-refresh
        // indicator always stops.
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFail(String error) {
        // A failure is shown as both a toast and the empty view.
        activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(activity, error);
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.listView.setEmptyView(activity.emptyView);
        activity.listView.onRefreshComplete();
    }
}
