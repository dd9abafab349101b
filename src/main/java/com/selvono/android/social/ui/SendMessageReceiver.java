/*
 * Merges a just-sent post, delivered by the SEND_MESSAGE_SUCCESS broadcast, into the talk screen's
 * list. It acts only when the activity already has both a list and an adapter and the post's
 * loupan id equals the activity's lastDynamicId. If the post's error id matches an entry already
 * in the list, that entry is updated in place. Otherwise the post gets empty comment and support
 * lists where missing and is placed at the top. In both cases the adapter is then notified.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.entity.VideoEntity;

import java.util.ArrayList;
import java.util.Iterator;

final class SendMessageReceiver extends BroadcastReceiver {
    final LouShiTalkActivity activity;

    SendMessageReceiver(LouShiTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts that arrive before the first page has loaded are dropped, because there is no
        // list or adapter to update yet.
        if ((this.activity.dynamicList != null) && (this.activity.dynamicAdapter != null)) {
            if (action.equals("SEND_MESSAGE_SUCCESS")) {
                Dynamic sentDynamic = (Dynamic) intent.getSerializableExtra("data");

                if (sentDynamic != null) {
                    Dynamic existingDynamic = null;
                    // Posts whose loupan id differs from lastDynamicId are ignored, so nothing is
                    // added or redrawn for them.
                    if (sentDynamic.getLoupanId() == this.activity.lastDynamicId) {
                        // Update the pending post with the same error id, or add the post on top
                        for (Iterator iterator = this.activity.dynamicList.iterator(); iterator
                                .hasNext(); ) {
                            Dynamic dynamic = (Dynamic) iterator.next();
                            // Only the first entry with a matching error id is used, because the
                            // loop stops there.
                            if (dynamic.getErrorID() == sentDynamic.getErrorID()) {
                                existingDynamic = dynamic;
                                break;
                            }
                        }
                        if (existingDynamic == null) {
                            // Missing lists are replaced with empty ones, so later add calls from
                            // the comment and like callbacks have a list to add to.
                            if (sentDynamic.getDynamicComments() == null) {
                                sentDynamic.setDynamicComments(new ArrayList<Comment>());
                            }
                            if (sentDynamic.getDynamicSupports() == null) {
                                sentDynamic.setDynamicSupports(new ArrayList<User>());
                            }
                            // A sent video becomes a single-item video list built from the post's
                            // hash, image URL and path, giving it the same shape as the other
                            // video lists.
                            if (!TextUtils.isEmpty(sentDynamic.getVideoPath())) {
                                ArrayList<VideoEntity> videos = new ArrayList<VideoEntity>();
                                VideoEntity videoEntity = new VideoEntity();
                                videoEntity.setHashCode(sentDynamic.getVideoHashCode());
                                videoEntity.setVideoImageUrl(sentDynamic.getVideoImageUrl());
                                videoEntity.setVideoPath(sentDynamic.getVideoPath());
                                videos.add(videoEntity);
                                sentDynamic.setDynamicVideos(videos);
                            }
                            // addFirst puts the new post at index 0, which shifts every other
                            // post's index up by one.
                            this.activity.dynamicList.addFirst(sentDynamic);
                        } else {
                            // Only the id, error id, date and post state are copied. Other fields
                            // on the existing entry stay as they were, apart from the video list
                            // set below.
                            existingDynamic.setDynamicId(sentDynamic.getDynamicId());
                            existingDynamic.setErrorID(sentDynamic.getErrorID());
                            existingDynamic.setAddDate(sentDynamic.getAddDate());
                            existingDynamic.setPostState(sentDynamic.getPostState());
                            if (existingDynamic.getDynamicComments() == null) {
                                existingDynamic.setDynamicComments(new ArrayList<Comment>());
                            }
                            if (existingDynamic.getDynamicSupports() == null) {
                                existingDynamic.setDynamicSupports(new ArrayList<User>());
                            }
                            if (!TextUtils.isEmpty(sentDynamic.getVideoPath())) {
                                ArrayList<VideoEntity> videos = new ArrayList<VideoEntity>();
                                VideoEntity videoEntity = new VideoEntity();
                                videoEntity.setHashCode(sentDynamic.getVideoHashCode());
                                videoEntity.setVideoImageUrl(sentDynamic.getVideoImageUrl());
                                videoEntity.setVideoPath(sentDynamic.getVideoPath());
                                videos.add(videoEntity);
                                existingDynamic.setDynamicVideos(videos);
                            }
                        }
                        // This call sits inside the id check, so ignored posts cause no redraw.
                        this.activity.dynamicAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
