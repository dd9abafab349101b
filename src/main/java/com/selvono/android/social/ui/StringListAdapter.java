/*
 * Adapter that shows a list of strings, one row per item. Each row is a common_list_item layout
 * with the string in its title view, and each item's position doubles as its id.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.util.List;

public final class StringListAdapter extends BaseAdapter {
    Context context;
    /**
     * The list is held by reference, so changes to it appear after notifyDataSetChanged. getCount
     * and getItem read it directly, so a null list throws.
     */
    List<String> items;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row with a null parent, without reusing convertView.
        convertView=LayoutInflater.from(context).inflate(R.layout.common_list_item,null);
        TextView textView=(TextView)convertView.findViewById(R.id.list_item_title_ID);
        textView.setText(items.get(position) );  
        return convertView;
    }

}
