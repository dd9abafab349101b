/*
 * Handles the reply to a group-chat request made from the PIN entry screen. On success it swaps
 * the PIN entry views for a member preview. It stores the returned users and room id on the
 * activity, binds them to the grid, and copies each user into the activity's GroupUser list. On
 * failure it clears the entered PIN so the user can type it again. All state it changes lives in
 * fields of the activity passed to the constructor.
 */
package com.selvono.android.social.ui;

import android.graphics.Color;
import android.view.View;

import com.selvono.android.social.model.entity.F2FGroupChatWrapper;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.UserListAdapter;

final class F2FCreateChatGroupCallback implements Callback {
    /**
     * activity
     */
    final F2FCreateChatGroupActivity activity;

    F2FCreateChatGroupCallback(F2FCreateChatGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object o) {
        // The cast assumes the caller always passes an F2FGroupChatWrapper; any other type throws
        // ClassCastException here.
        final F2FGroupChatWrapper wrap = (F2FGroupChatWrapper) o;
        activity.progressBar.setVisibility(View.GONE);
        // The message says these friends will also enter the group chat, and the colour set next
        // is the grey rgb(93, 97, 98).
        activity.messageView.setText("这些朋友也将进入群聊");
        activity.messageView.setTextColor(Color.rgb(0x5d, 0x61, 0x62));
        activity.findViewById(2131231726).setVisibility(
                View.GONE);
        activity.findViewById(2131231738).setVisibility(
                View.GONE);
        activity.findViewById(2131231735).setVisibility(
                View.VISIBLE);
        activity.memberGrid.setVisibility(View.VISIBLE);
        activity.enterButton.setVisibility(View.VISIBLE);

        activity.userInfos = wrap.getResponse().getUserList();
        activity.groupType = wrap.getResponse().getRoomId();

        activity.memberAdapter = new UserListAdapter(
                activity.getApplicationContext(), activity.userInfos);
        activity.memberGrid.setAdapter(activity.memberAdapter);

        // groupUsers is appended to and never cleared here, so a second success adds another full
        // set of members. Only name, icon and id are carried over, and sex, group nickname and
        // remark name are set to null. The id is turned into text by concatenation, so 42 becomes
        // "42".
        for (int i = 0; i < activity.userInfos.size(); i++) {
            final GroupUser groupUser = new GroupUser();
            groupUser.setUserName(activity.userInfos.get(i).getUserName());
            groupUser.setSex(null);
            groupUser.setGroupNickName(null);
            groupUser.setIcon(activity.userInfos.get(i).getIcon());
            groupUser.setRemarkName(null);
            groupUser.setUserId("" + activity.userInfos.get(i).getUserId());

            activity.groupUsers.add(groupUser);
        }
    }

    @Override
    public final void onFail(String s) {
        activity.progressBar.setVisibility(View.GONE);
        activity.messageView.setText("无法进入聊天,请稍后再试");

        // All four dots get the same background, and pinCode and pinLength go back to empty and 0,
        // so the next digit typed starts a new code.
        activity.pinDot1.setBackgroundResource(2130837627);
        activity.pinDot2.setBackgroundResource(2130837627);
        activity.pinDot3.setBackgroundResource(2130837627);
        activity.pinDot4.setBackgroundResource(2130837627);

        activity.pinCode = "";
        activity.pinLength = 0;
    }
}
