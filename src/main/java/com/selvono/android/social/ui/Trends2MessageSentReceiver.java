/*
 * Merges a sent dynamic into the Trends2 list when a SEND_MESSAGE_SUCCESS broadcast arrives. It
 * looks for a local entry with the same error id. If there is none, it fills missing comment and
 * support lists, builds a one-item video list from the video fields and puts the dynamic at the
 * head of the list. Otherwise it copies the server id, error id, date, post state and video onto
 * the local entry. The adapter is refreshed in both cases.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

final class Trends2MessageSentReceiver extends BroadcastReceiver {

    final Trends2Activity activity;

    Trends2MessageSentReceiver(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Returns before the action is read, so broadcasts that arrive before the list and adapter
        // exist are dropped.
        if (this.activity.dynamics == null || this.activity.trendsAdapter == null) {
            return;
        }
        // Other actions are ignored and do not refresh the adapter.
        if (action.equals("SEND_MESSAGE_SUCCESS")) {
            Dynamic success = (Dynamic) intent.getSerializableExtra("data");

            // Find the local entry of the sent dynamic by its error id
            Dynamic target = null;
            for (Dynamic outbox : this.activity.dynamics) {
                // The first entry with a matching error id is used.
                if (outbox.getErrorID() == success.getErrorID()) {
                    target = outbox;
                    break;
                }
            }
            if (target == null) {
                // Empty lists replace null ones, so code reading this entry's comments and
                // supports always gets a list.
                if (success.getDynamicComments() == null) {
                    success.setDynamicComments(new ArrayList<>());
                }
                if (success.getDynamicSupports() == null) {
                    success.setDynamicSupports(new ArrayList<>());
                }
                // A non-empty video path means the dynamic carries one video; its hash, image URL
                // and path become the only VideoEntity.
                if (!TextUtils.isEmpty(success.getVideoPath())) {
                    List<VideoEntity> videoList = new ArrayList<VideoEntity>();
                    VideoEntity videoEntity = new VideoEntity();
                    videoEntity.setHashCode(success.getVideoHashCode());
                    videoEntity.setVideoImageUrl(success.getVideoImageUrl());
                    videoEntity.setVideoPath(success.getVideoPath());
                    videoList.add(videoEntity);
                    success.setDynamicVideos(videoList);
                }
                // addFirst puts the new dynamic at the top of the list.
                this.activity.dynamics.addFirst(success);
            } else {
                // The local entry is updated in place, so it keeps its position and its other
                // fields.
                target.setDynamicId(success.getDynamicId());
                target.setErrorID(success.getErrorID());
                target.setAddDate(success.getAddDate());
                target.setPostState(success.getPostState());
                if (target.getDynamicComments() == null) {
                    target.setDynamicComments(new ArrayList<>());
                }
                if (target.getDynamicSupports() == null) {
                    target.setDynamicSupports(new ArrayList<>());
                }
                // As for a new entry, the local entry's videos are replaced by the single video
                // from the broadcast.
                if (!TextUtils.isEmpty(success.getVideoPath())) {
                    List<VideoEntity> videoList = new ArrayList<VideoEntity>();
                    VideoEntity videoEntity = new VideoEntity();
                    videoEntity.setHashCode(success.getVideoHashCode());
                    videoEntity.setVideoImageUrl(success.getVideoImageUrl());
                    videoEntity.setVideoPath(success.getVideoPath());
                    videoList.add(videoEntity);
                    target.setDynamicVideos(videoList);
                }
            }

            this.activity.trendsAdapter.notifyDataSetChanged();
        }
    }
}
