/*
 * Opens NearBuyHousePersonInfoActivity for one chat row. It reads the UserDetail from the name
 * view's tag, the initiating user id from the id view's tag, and the session id from the chat at
 * the position captured when the listener was built.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.NearBuyHousePersonInfoActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class NearbyPersonClickListener implements View.OnClickListener {
    final ChatListAdapter2 adapter;
    private final ItemViewHolder holder;
    private final int position;

    NearbyPersonClickListener(ChatListAdapter2 adapter, ItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // Both tags are read at click time, so they must already be set on the holder's views; a
        // missing idView tag would fail on toString.
        UserDetail userDetail = (UserDetail) holder.nameView.getTag();
        Intent intent = new Intent(adapter.activity, NearBuyHousePersonInfoActivity.class);
        intent.putExtra("UserDetail", userDetail);
        intent.putExtra("greet", "greet");
        // The position is fixed at construction, so a rebound row needs a new listener to point at
        // the right chat.
        intent.putExtra("sessionID",
                ((Chat) adapter.chats.get(position)).getSessionId());
        intent.putExtra("initiateUserId", holder.idView.getTag().toString());
        // The activity is started from adapter.context, not adapter.activity, with
        // FLAG_ACTIVITY_NEW_TASK set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
        // The push-left transition is applied to adapter.activity right after the start call.
        UIHelper.animSwitchActivity(adapter.activity, AnimDisplayMode.PUSH_LEFT);
    }
}
