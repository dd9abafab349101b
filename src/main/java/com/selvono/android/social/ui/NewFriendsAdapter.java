/*
 * Adapter for the NewFriends list of Chat items, using a view holder. A new row is inflated, its
 * four child views are looked up once and the holder is stored as the view's tag. Reused rows
 * fetch the holder from that tag, and NewFriends.bindItemView fills in the data.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Chat;

final class NewFriendsAdapter extends ArrayAdapter<Chat> {
    private LayoutInflater inflater;
    private int layoutId;
    final NewFriends friends;

    public NewFriendsAdapter(NewFriends friends, Context context) {
        // The same layout resource id is given to ArrayAdapter and kept in layoutId for inflation
        // in getView.
        super(context, 2130903673);
        this.friends = friends;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = 2130903673;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        NewFriendsViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the list supplies no parent for the root's layout
            // parameters.
            convertView = this.inflater.inflate(this.layoutId, null);
            holder = new NewFriendsViewHolder(friends, (byte) 0);
            holder.avatar = ((ImageView) convertView
                    .findViewById(R.id.userIcon));
            holder.nickName = ((TextView) convertView
                    .findViewById(R.id.userNickName));
            holder.actionButton = ((TextView) convertView
                    .findViewById(2131231154));
            holder.content = ((TextView) convertView
                    .findViewById(2131232833));
            convertView.setTag(holder);
        } else {
            holder = (NewFriendsViewHolder) convertView
                    .getTag();
        }
        // This call runs for new and recycled rows alike, so each position's data replaces
        // whatever a recycled row showed.
        NewFriends.bindItemView(friends, position,
                holder);
        return convertView;
    }
}
