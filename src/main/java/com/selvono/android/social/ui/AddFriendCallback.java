/*
 * Handles the result of an add-friend request for the person-info screen. On success it switches
 * the screen to friend mode, saves the updated user detail, updates the session's first cached
 * chat and broadcasts ACTION_NAME_FRIEND_ADD carrying the user detail. On failure it closes the
 * request dialog and may show the server's message in a dialog whose button is handled by
 * AddFriendErrorClickListener.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class AddFriendCallback implements Callback {
    final NearBuyHousePersonInfoActivity activity;

    AddFriendCallback(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object result) {
        activity.greetButton.setText(R.string.btn_text_send_message);
        activity.remarkInputButton.setVisibility(View.GONE);
        activity.actionIcon.setVisibility(View.GONE);
        activity.blockButton.setVisibility(View.GONE);
        activity.requestDialog.dismiss();
        activity.isFriend = true;
        activity.userDetail.setIsFriends(true);
        ModelManager.getInstance().getSettingStore().saveUser(activity.userDetail);
        // Expects the chat list for activity.sessionId to hold at least one entry; the id of the
        // first one is passed to updateChat.
        int uid = ((Chat) ModelManager.getInstance().getCacheStore().getChatList(activity.sessionId).get(0)).getId();
        ModelManager.getInstance().getCacheStore().updateChat(uid, 6);
        Intent intent = new Intent("ACTION_NAME_FRIEND_ADD");
        intent.putExtra("UserDetail", activity.userDetail);
        activity.sendBroadcast(intent);
    }

    public final void onFail(String message) {
        activity.requestDialog.dismiss();
        // 93 is ']': the text after it is shown to the user
        if (!message.substring(message.indexOf(93) + 1, message.length()).equals("")) {
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
            dialogBuilder.setTitle(R.string.dialog_default_titler);
            dialogBuilder.setMessage(message.substring(message.indexOf(93) + 1, message.length()));
            dialogBuilder.setPositiveButton(R.string.btn_text_ok, new AddFriendErrorClickListener(this)).create();
            activity.actionDialog = dialogBuilder.create();
            activity.actionDialog.show();
        }
    }
}
