/*
 * Finishes adding a consultant as a friend and then opens a chat with them. The chat opens whether
 * the add succeeds or fails, each time with a fixed prefix followed by the activity's title as the
 * first message.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;

final class FriendAddCallback implements Callback {

   

    public void onFail(String message)
    {
    	ChatCommunicationActivity.startChatWithMessage(activity.activity, consultant.getUserId() + "", consultant.getNickName(), consultant.getIcon(), true, "我正在关注" + activity.title);
    }

    public void onSucceed(Object result)
    {
        // On success the consultant is stored locally as a VIP friend and announced with the
        // ACTION_NAME_FRIEND_ADD broadcast, which carries the UserDetail extra, before the chat
        // starts.
        FriendIndexManager indexManager = new FriendIndexManager(activity.activity.getApplicationContext(), 3);
        UserDetail userDetail = new UserDetail();
        // The numeric user id is converted to its decimal string form for UserDetail.
        userDetail.setUserID(new StringBuilder(String.valueOf(consultant.getUserId())).toString());
        userDetail.setNickName(consultant.getNickName());
        userDetail.setIcon(consultant.getIcon());
        userDetail.setIsVip(true);
        indexManager.addFriend(userDetail);
        Intent intent = new Intent("ACTION_NAME_FRIEND_ADD");
        intent.putExtra("UserDetail", userDetail);
        activity.sendBroadcast(intent);
        ChatCommunicationActivity.startChatWithMessage(activity.activity, consultant.getUserId() + "", consultant.getNickName(), consultant.getIcon(), true, "我正在关注" + activity.title);
    }

    FriendAddCallback(HouseDetail2Activity detailActivity, PropertyConsultant propertyConsultant)
    {
        activity = detailActivity;
        consultant = propertyConsultant;
    }

    final HouseDetail2Activity activity;
    private final PropertyConsultant consultant;
}
