package com.selvono.android.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.model.entity.Chat;

/**
 * ArrayAdapter of chats whose rows are filled by NewFriends.access$1400. The same layout ID is
 * given to super and used for inflation.
 */
final class NewFriendsAdapter extends ArrayAdapter<Chat> {
    private LayoutInflater inflater;
    private int layoutId;
    final NewFriends friends;

    public NewFriendsAdapter(NewFriends paramNewFriends, Context paramContext) {
        super(paramContext, 2130903673);
        this.friends = paramNewFriends;
        this.inflater = LayoutInflater.from(paramContext);
        this.layoutId = 2130903673;
    }

    /**
     * Recycles row views. A new row is inflated and its four child views are cached in a holder
     * stored as the tag; a reused row takes the holder back from its tag.
     */
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        NewFriendsViewHolder localToFriendsViewHolder;
        if (paramView == null) {
            // Inflated with a null parent, so layout params from the row root are not applied.
            paramView = this.inflater.inflate(this.layoutId, null);
            localToFriendsViewHolder = new NewFriendsViewHolder(friends, (byte) 0);
            localToFriendsViewHolder.avatar = ((ImageView) paramView
                    .findViewById(2131232844));
            localToFriendsViewHolder.nickName = ((TextView) paramView
                    .findViewById(2131233255));
            localToFriendsViewHolder.actionButton = ((TextView) paramView
                    .findViewById(2131231154));
            localToFriendsViewHolder.content = ((TextView) paramView
                    .findViewById(2131232833));
            paramView.setTag(localToFriendsViewHolder);
        } else {
            localToFriendsViewHolder = (NewFriendsViewHolder) paramView
                    .getTag();
        }
        // Binding is delegated to the activity with the row position and holder.
        NewFriends.bindItemView(friends, paramInt,
                localToFriendsViewHolder);
        return paramView;
    }
}
