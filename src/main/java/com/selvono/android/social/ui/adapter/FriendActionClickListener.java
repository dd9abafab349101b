/*
 * Handles the action button on a non-friend row of the nearby person list, with the person read
 * from the clicked view's tag.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.ChatCommunicationActivity;
import com.selvono.android.social.ui.NearPersonGreetingsActivity;

final class FriendActionClickListener implements View.OnClickListener {
    final NearbyPersonAdapter adapter;

    FriendActionClickListener(NearbyPersonAdapter nearbyPersonAdapter) {
        this.adapter = nearbyPersonAdapter;
    }

    @Override
    public final void onClick(View view) {
        UserDetail detail = (UserDetail) view.getTag();
        if (detail != null) {
            if (detail.getIsVip()) {
                Intent intent = new Intent("ACTION_NAME_FRIEND_ADD");
                intent.putExtra("UserDetail", detail);
                this.adapter.activity.sendBroadcast(intent);
                ChatCommunicationActivity.startChatWithMessage(this.adapter.activity, detail.getUserID(), detail.getNickName(), detail.getIcon(), true, "我正在关注" + this.adapter.focusName);
                new CaptchaProvider(this.adapter.activity).addFriend(this.adapter.activity, new EmptyResultCallback(this), detail.getUserID());
                return;
            }
            // Users who are not VIP get the greetings screen instead.
            NearPersonGreetingsActivity.launch(this.adapter.activity, detail.getUserID());
        }
    }
}
