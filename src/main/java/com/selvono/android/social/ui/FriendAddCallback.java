package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;

/**
 * Opens a chat with the consultant after trying to add them as a friend, whichever way that ends.
 */
final class FriendAddCallback implements Callback {

   

    public void onFail(String s)
    {
    	// Failure still opens the chat with the same opening text: a fixed prefix followed by
    	// activity.title.
    	ChatCommunicationActivity.startChatWithMessage(activity.activity, consultant.getUserId() + "", consultant.getNickName(), consultant.getIcon(), true, "我正在关注" + activity.title);
    }

    public void onSucceed(Object obj)
    {
        // Stores the consultant locally as a VIP friend, with the numeric user id turned into a
        // string.
        FriendIndexManager friendindexmanager = new FriendIndexManager(activity.activity.getApplicationContext(), 3);
        UserDetail userdetail = new UserDetail();
        userdetail.setUserID(new StringBuilder(String.valueOf(consultant.getUserId())).toString());
        userdetail.setNickName(consultant.getNickName());
        userdetail.setIcon(consultant.getIcon());
        userdetail.setIsVip(true);
        friendindexmanager.addFriend(userdetail);
        // This broadcast goes out whether or not the local add succeeded.
        Intent intent1 = new Intent("ACTION_NAME_FRIEND_ADD");
        intent1.putExtra("UserDetail", userdetail);
        activity.sendBroadcast(intent1);
        ChatCommunicationActivity.startChatWithMessage(activity.activity, consultant.getUserId() + "", consultant.getNickName(), consultant.getIcon(), true, "我正在关注" + activity.title);
    }

    FriendAddCallback(HouseDetail2Activity housedetail2activity, PropertyConsultant propertyconsultant)
    {
        activity = housedetail2activity;
        consultant = propertyconsultant;
    }

    final HouseDetail2Activity activity;
    private final PropertyConsultant consultant;
}
