/*
 * Merges a newly sent post, delivered by a SEND_MESSAGE_SUCCESS broadcast, into the activity's
 * post list when its loupan id equals activity.lastId. The post is matched to loaded posts by
 * error id; a match is updated in place, and otherwise the post is inserted at the top. In both
 * paths null comment and like lists become empty lists, and a non-empty video path becomes a
 * one-item video list before the redraw.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息发送广播接收器
 * 
 */
final class SendMessageReceiver extends BroadcastReceiver {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造消息发送广播接收器
     * @param activity 圈子帖子列表窗口
     */
    SendMessageReceiver(CircleTongHangActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onReceive(Context context, final Intent intent) {

        String action = intent.getAction();
        // Broadcasts that arrive before the list or adapter exist are dropped, since there is
        // nothing to merge into or redraw.
        if (activity.dynamics == null || activity.dynamicAdapter == null)
            return;
        // Any action other than SEND_MESSAGE_SUCCESS is ignored.
        if (action.equals("SEND_MESSAGE_SUCCESS")) {
            Dynamic newDynamic = (Dynamic) intent
                    .getSerializableExtra("data");

            // 判断是否是当前楼盘,如果是则在当前帖子中进行添加
            if (newDynamic != null
                    && newDynamic.getLoupanId() == activity.lastId) {

                // 查找待更新的帖子
                Dynamic timelineItem = null;
                // The error id pairs the sent post with an item already in the list. For example,
                // a loaded item with error id 5 is updated in place when the broadcast post also
                // has error id 5.
                for (Dynamic item : activity.dynamics) {
                    if (item.getErrorID() == newDynamic.getErrorID()) {
                        timelineItem = item;
                        break;
                    }
                }

                // 如果不存在指定的帖子，则添加到顶部
                if (timelineItem == null) {
                    // Empty lists are set so later appends of comments or likes, such as in the
                    // like and comment callbacks, find a list to add to.
                    if (newDynamic.getDynamicComments() == null) {
                        newDynamic
                                .setDynamicComments(new ArrayList<Comment>());
                    }

                    if (newDynamic.getDynamicSupports() == null) {
                        newDynamic
                                .setDynamicSupports(new ArrayList<User>());
                    }

                    // The post carries its video as flat fields, which are wrapped into a one-item
                    // VideoEntity list set on the post.
                    if (!TextUtils.isEmpty(newDynamic.getVideoPath())) {
                        List<VideoEntity> videos = new ArrayList<VideoEntity>();
                        VideoEntity __video = new VideoEntity();
                        __video.setHashCode(newDynamic.getVideoHashCode());
                        __video.setVideoImageUrl(newDynamic.getVideoImageUrl());
                        __video.setVideoPath(newDynamic.getVideoPath());
                        videos.add(__video);
                        newDynamic.setDynamicVideos(videos);
                    }
                    // addFirst puts the new post at index 0, shifting every existing index by one.
                    activity.dynamics.addFirst(newDynamic);
                } else {
                    // 更新帖子状态
                    timelineItem.setDynamicId(newDynamic.getDynamicId());// 设置发帖成功后的ID号
                    // Only the id, error id, date, post state and, when present, the video are
                    // copied; the matched item keeps its other content.
                    timelineItem.setErrorID(newDynamic.getErrorID());
                    timelineItem.setAddDate(newDynamic.getAddDate());
                    // 设置发送状态
                    timelineItem.setPostState(newDynamic.getPostState());
                    if (timelineItem.getDynamicComments() == null) {
                        timelineItem
                                .setDynamicComments(new ArrayList<Comment>());
                    }

                    if (timelineItem.getDynamicSupports() == null) {
                        timelineItem
                                .setDynamicSupports(new ArrayList<User>());
                    }

                    if (!TextUtils.isEmpty(newDynamic
                            .getVideoPath())) {
                        List<VideoEntity> videos = new ArrayList<VideoEntity>();
                        VideoEntity __video = new VideoEntity();
                        __video.setHashCode(newDynamic.getVideoHashCode());
                        __video.setVideoImageUrl(newDynamic.getVideoImageUrl());
                        __video.setVideoPath(newDynamic.getVideoPath());
                        videos.add(__video);
                        timelineItem.setDynamicVideos(videos);
                    }
                }

                activity.dynamicAdapter.notifyDataSetChanged();
            }
        }
    }
    
}
