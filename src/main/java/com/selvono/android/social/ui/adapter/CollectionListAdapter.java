/*
 * Shows CollectionListEntity rows in collection_listitem views using the view-holder pattern.
 * getView inflates a row only when no recycled view is passed in, and it stores that row's three
 * TextViews in a CollectionViewHolder kept as the row's tag. On every call it rebinds those views
 * from the item at that position. Count, item and id are all read straight from the list given to
 * the constructor, so that list must be non-null.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class CollectionListAdapter extends BaseAdapter {

    private List<CollectionListEntity> items;
    private Activity activity;

    public CollectionListAdapter(Activity activity,
            List<CollectionListEntity> items) {
        this.activity = activity;
        this.items = items;
    }

    private String emptyText = "";

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the entity when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once; otherwise the cached holder is taken back from the tag.
        if (convertView == null) {
            holder = new CollectionViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.collection_listitem, null);
            holder.typeView = (TextView) convertView
                    .findViewById(R.id.collection_common_type);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.collection_common_time);
            holder.commentView = (TextView) convertView
                    .findViewById(R.id.collection_common_title);
            convertView.setTag(holder);
        } else {
            holder = (CollectionViewHolder) convertView.getTag();
        }

        CollectionListEntity item = items.get(position);
        // The type label is the same fixed string for every row, whatever the entity holds.
        holder.typeView.setText("二手房/租房");
        // Relative age text comes from UIHelper.daysAgo, given the application's resources and the
        // item's add date.
        holder.timeView.setText(UIHelper.daysAgo(activity.getApplicationContext().getResources(), item.getAddDate()));
        // The comment text goes into the view with id collection_common_title.
        holder.commentView.setText(item.getComment());

        return convertView;
    }
}
