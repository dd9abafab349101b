/*
 * Shows SinaUser entries as rows with avatar, name and a selection mark, reusing row views through
 * ItemViewHolder. A header bar appears above certain rows, with text chosen by friendCount of the
 * owning AddFriendForSina screen, and selection is read from that screen's selectedUsers map keyed
 * by user id string.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.SinaUser;

final class SinaFriendAdapter extends ArrayAdapter<SinaUser> {
    private LayoutInflater inflater;
    private int itemLayoutRes;
    final AddFriendForSina sinaActivity;

    public SinaFriendAdapter(AddFriendForSina sinaActivity, Context context) {
        super(context, R.layout.contacts_view_item);
        this.sinaActivity = sinaActivity;
        this.inflater = LayoutInflater.from(context);
        this.itemLayoutRes = R.layout.contacts_view_item;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayoutRes, (ViewGroup) null);
            viewHolder = new ItemViewHolder(this);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.ContactIconView);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.contact_item_nickname);
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.contact_item_rightarrow);
            viewHolder.rootView = convertView.findViewById(R.id.add_friend_title_bar);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.item_text);
            // The title's layout text is saved in its own tag so a recycled row whose text was
            // replaced can restore it.
            viewHolder.titleView.setTag(R.id.item_text, viewHolder.titleView.getText());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        // With friendCount 0, only row 0 shows the header, with the all-friends invitation text.
        if (this.sinaActivity.friendCount == 0) {
            if (position == 0) {
                viewHolder.rootView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText("邀请加入楼吧 - 所有好友");
            } else {
                viewHolder.rootView.setVisibility(View.GONE);
            }
        } else if (position == 0) {
            viewHolder.rootView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText((CharSequence) viewHolder.titleView.getTag(R.id.item_text));
        } else {
            viewHolder.rootView.setVisibility(View.GONE);
            if (position == this.sinaActivity.friendCount) {
                viewHolder.rootView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText("邀请加入楼吧 - 所有好友");
            }
        }
        SinaUser sinaUser = (SinaUser) getItem(position);
        // The avatar loads through Universal Image Loader with the screen's shared display
        // options.
        ImageLoader.getInstance().displayImage(sinaUser.getProfile_image_url(), viewHolder.iconView, this.sinaActivity.imageOptions);
        viewHolder.subtitleView.setText(sinaUser.getName());
        // A user counts as selected when selectedUsers holds a non-null value for their id string.
        if (this.sinaActivity.selectedUsers.get(sinaUser.getIdstr()) == null) {
            viewHolder.arrowView.setBackgroundResource(R.drawable.addfriend_no_selected);
        } else {
            viewHolder.arrowView.setBackgroundResource(R.drawable.addfriend_selected);
        }
        return convertView;
    }
}
