/*
 * Supplies the rows of the friend list, an ArrayAdapter of UserDetail items that reuses rows
 * through FriendViewHolder. Rows are inflated from the conversation item layout, and their child
 * views are cached once in the holder. The filling of each row is handed to the static
 * FriendsActivity.bindItem. Section positions come from the shared friendDataProvider, while no
 * section labels are offered.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;

/**
 * 联系人列表适配器
 */
final class FriendListAdapter extends ArrayAdapter<UserDetail> implements SectionIndexer {

    final FriendsActivity activity;
    private LayoutInflater inflater; // 动态布局映射
    private int layoutResId;

    public FriendListAdapter(FriendsActivity a, Context context) {
        super(context, R.layout.view_conversation_item);

        this.activity = a;
        inflater = LayoutInflater.from(context);
        layoutResId = R.layout.view_conversation_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder = null;
        // A null convertView means no recycled row exists, so the layout is inflated and its
        // children are looked up once. Otherwise the holder stored in the tag is reused, which
        // skips the findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, null);
            holder = new FriendViewHolder(activity);
            holder.catalogLayout = convertView.findViewById(R.id.conversation_item_container);
            holder.nameView = (TextView) convertView.findViewById(R.id.conversation_item_name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.conversation_item_icon);
            // The holder names differ from the view ids they point to: the remark view serves as
            // catalog text and the time view as the arrow.
            holder.catalogText = (TextView) convertView.findViewById(R.id.conversation_item_remark);
            holder.arrowView = (TextView) convertView.findViewById(R.id.conversation_item_time);
            holder.badgeView = (TextView) convertView.findViewById(R.id.conversation_item_badge);
            holder.signatureView = (TextView) convertView.findViewById(R.id.conversation_item_desc);

            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        FriendsActivity.bindItem(activity, position, holder);

        return convertView;
    }

    public Object[] getSections() {
        // Returning null means the adapter offers no section labels.
        return null;
    }

    public int getPositionForSection(int sectionIndex) {
        return FriendsActivity.friendDataProvider.getPositionForSection(sectionIndex);
    }

    public int getSectionForPosition(int position) {
        // Every position maps to section 0, so position-to-section lookups see a single section.
        return 0;
    }

}
