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
 * Contact list with section headers. As a SectionIndexer it lets fast scrolling jump to a section,
 * with the row positions taken from the activity's contactProvider.
 */
final class IndexedContactAdapter extends ArrayAdapter<UserDetail> implements SectionIndexer {
    final SelectContactsForGroupChat chatActivity;
    private LayoutInflater inflater;
    private int itemLayout;

    public IndexedContactAdapter(SelectContactsForGroupChat chatActivity, Context context) {
        super(context, R.layout.contact_list_item);
        this.chatActivity = chatActivity;
        this.inflater = LayoutInflater.from(context);
        this.itemLayout = R.layout.contact_list_item;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        IndexedContactViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayout, (ViewGroup) null);
            // The holder also keeps the header views, so bindIndexedContact can show or hide a
            // section header on each row.
            holder = new IndexedContactViewHolder(this.chatActivity, (byte) 0);
            holder.headerLayout = convertView.findViewById(R.id.header_layout);
            holder.sectionTitle = (TextView) convertView.findViewById(R.id.header_text);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nickName = (TextView) convertView.findViewById(R.id.txt_nickname);
            holder.subtitle = (TextView) convertView.findViewById(R.id.txt_subtitle);
            holder.status = (TextView) convertView.findViewById(R.id.txt_status);
            convertView.setTag(holder);
        } else {
            holder = (IndexedContactViewHolder) convertView.getTag();
        }
        SelectContactsForGroupChat.bindIndexedContact(this.chatActivity, position, holder);
        return convertView;
    }

    @Override // android.widget.SectionIndexer
    public final Object[] getSections() {
        return null;
    }

    @Override // android.widget.SectionIndexer
    public final int getPositionForSection(int section) {
        // The section-to-row mapping lives in contactProvider. This adapter keeps no index of its
        // own.
        return this.chatActivity.contactProvider.positionForSection(section);
    }

    @Override // android.widget.SectionIndexer
    public final int getSectionForPosition(int position) {
        return 0;
    }
}
