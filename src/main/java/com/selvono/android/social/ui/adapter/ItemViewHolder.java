/*
 * Holds the name, avatar and id views of a ChatListAdapter2 row, along with that adapter.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    final ChatListAdapter2 adapter;
    TextView nameView;
    ImageView avatar;
    TextView idView;

    ItemViewHolder(ChatListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
