/*
 * Lists contacts for SelectContactsForGroupChat in contact_list_item rows that carry section
 * headers, and serves the list's section index. getView builds or reuses an
 * IndexedContactViewHolder and leaves all binding to bindContactView. Section jumps are answered
 * by the activity's contactProvider.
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
            // The holder also keeps the header views, so bindContactView can show or hide a
            // section header on each row.
            holder = new IndexedContactViewHolder(this.chatActivity, (byte) 0);
            holder.sectionLayout = convertView.findViewById(R.id.header_layout);
            holder.sectionText = (TextView) convertView.findViewById(R.id.header_text);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_nickname);
            holder.groupEntryIcon = (TextView) convertView.findViewById(R.id.txt_subtitle);
            holder.checkView = (TextView) convertView.findViewById(R.id.txt_status);
            convertView.setTag(holder);
        } else {
            // The cast holds because each row this adapter creates stores an
            // IndexedContactViewHolder as its tag.
            holder = (IndexedContactViewHolder) convertView.getTag();
        }
        // This is called for new and reused rows alike, so bindContactView must reset each holder
        // view it uses, the header included. Otherwise a reused row keeps the old contact's state.
        this.chatActivity.bindContactView(position, holder);
        return convertView;
    }

    @Override // android.widget.SectionIndexer
    public final Object[] getSections() {
        return null;
    }

    @Override // android.widget.SectionIndexer
    public final int getPositionForSection(int section) {
        return this.chatActivity.contactProvider.getPositionForSection(section);
    }

    @Override // android.widget.SectionIndexer
    public final int getSectionForPosition(int position) {
        return 0;
    }
}
