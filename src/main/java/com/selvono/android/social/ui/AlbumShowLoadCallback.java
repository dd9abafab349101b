/*
 * Turns an album load response into the album list screen. It drops albums flagged as deleted,
 * installs a new adapter on the activity's static list view and shows a prompt to create an album
 * when nothing is left. A failure shows the empty view with the loading indicator instead of the
 * prompt. Both paths end the pull-to-refresh state.
 */
package com.selvono.android.social.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.selvono.android.social.model.entity.ChatAblumWrapper;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.AlbumListAdapter;

import java.util.ArrayList;

final class AlbumShowLoadCallback implements Callback {

    private final AlbumShowActivity activity;

    AlbumShowLoadCallback(AlbumShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        ChatAblumWrapper response = (ChatAblumWrapper) result;
        AlbumShowActivity alb = activity;
        alb.loadingDialog.dismiss();
        // Stays true for a null or empty response, and becomes true again if filtering removes
        // every album.
        boolean empty = true;
        if (response.getResponse() != null && response.getResponse().size() > 0) {
            alb.albums = (ArrayList<ChatAlbum2>) response.getResponse();
            int length = alb.albums.size();
            // walk backwards so removals do not shift the items still to be checked
            for (int i = length - 1; i >= 0; i--) {
                if (alb.albums.get(i).isIsDelete()) {
                    alb.albums.remove(i);
                }
            }
            // The adapter and list view are static on AlbumShowActivity, so this replaces the
            // shared instance.
            AlbumShowActivity.adapter = new AlbumListAdapter(activity, alb.albums);
            AlbumShowActivity.listView.setAdapter(AlbumShowActivity.adapter);
            // With 3 albums all flagged deleted, the adapter is still set over an empty list and
            // the create prompt below is shown.
            empty = alb.albums.isEmpty();
        }
        // The empty state shows the create hint and button and hides the loading indicator.
        if (empty) {
            alb.emptyView.setVisibility(View.VISIBLE);
            AlbumShowActivity.listView.setEmptyView(activity.emptyView);
            alb.createHint.setVisibility(View.VISIBLE);
            alb.createButton.setVisibility(View.VISIBLE);
            alb.loadingIndicator.setVisibility(View.GONE);
        }
        // Runs whether or not albums remain, so the refresh indicator always stops.
        AlbumShowActivity.listView.onRefreshComplete();
    }

    @SuppressLint("NewApi")
    @Override
    public void onFail(String error) {
        AlbumShowActivity alb = activity;
        activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(activity, error);
        alb.emptyView.setVisibility(View.VISIBLE);
        // Unlike the empty-success case, failure keeps the loading indicator visible and hides the
        // create prompt.
        alb.loadingIndicator.setVisibility(View.VISIBLE);
        alb.createHint.setVisibility(View.GONE);
        alb.createButton.setVisibility(View.GONE);
        AlbumShowActivity.listView.setEmptyView(activity.emptyView);
        AlbumShowActivity.listView.onRefreshComplete();
    }
}
