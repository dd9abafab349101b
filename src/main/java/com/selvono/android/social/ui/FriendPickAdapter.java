/*
 * Feeds the picked contacts of SelectContactsForGroupChat into a list of avatar cells, and each
 * cell carries a ContactViewHolder2 as its view tag.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;

/**
 * Adapter for contact_avatar_item cells. All data binding is delegated to
 * SelectContactsForGroupChat.bindSelectedView, so this class only inflates, caches and recycles the
 * views.
 */
final class FriendPickAdapter extends ArrayAdapter<UserDetail> {
    final SelectContactsForGroupChat chatActivity;
    private LayoutInflater inflater;
    private int itemLayout;

    public FriendPickAdapter(SelectContactsForGroupChat friendPickActivity, Context context) {
        super(context, R.layout.contact_avatar_item);
        this.chatActivity = friendPickActivity;
        this.inflater = LayoutInflater.from(context);
        this.itemLayout = R.layout.contact_avatar_item;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder2 holder;
        // A null convertView means the list has no row to recycle. The code inflates a new cell,
        // finds its two image views once and pins the holder to the view as its tag. A recycled
        // row hands back that same holder from its tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayout, (ViewGroup) null);
            holder = new ContactViewHolder2(this.chatActivity, (byte) 0);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.avatar);
            holder.placeholderView = (ImageView) convertView.findViewById(R.id.vip_icon);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder2) convertView.getTag();
        }
        // This runs for new and recycled rows alike, so the activity must set every holder view it
        // uses each time. Otherwise a recycled cell keeps the previous contact's image.
        this.chatActivity.bindSelectedView(position, holder);
        return convertView;
    }
}
