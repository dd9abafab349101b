/*
 * List adapter for SearchNumberResult. It inflates front_page_item rows and caches six child views
 * per row in a SearchResultViewHolder kept as the row's tag. All data binding is left to the
 * activity's bindUserItem. SearchResultItemClickListener reads the adapter's items back by
 * position.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.model.entity.UserDetail;

final class SearchResultAdapter extends ArrayAdapter<UserDetail> {

    final SearchNumberResult resultActivity;

    private LayoutInflater inflater;

    /**
     * The same layout id that is passed to super, kept so getView inflates that layout.
     */
    private int layoutResId;

    public SearchResultAdapter(SearchNumberResult resultActivity, Context context) {
        // Built without an item list, so the adapter starts empty.
        super(context, R.layout.front_page_item);
        this.resultActivity = resultActivity;
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = R.layout.front_page_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchResultViewHolder viewHolder = null;
        // Views are found only for a new row. A recycled row reuses the holder in its tag, so
        // every row built here must get one.
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutResId, null);
            viewHolder = new SearchResultViewHolder(resultActivity);
            viewHolder.headerView = convertView.findViewById(R.id.item);
            viewHolder.iconView = (ImageView) convertView.findViewById(
                                        R.id.iv_avatar);
            viewHolder.nameText = (TextView) convertView.findViewById(
                                      R.id.tv_username);
            viewHolder.extraView = (TextView) convertView.findViewById(
                                          R.id.tv_distance);
            viewHolder.signatureText = (TextView) convertView.findViewById(
                                      R.id.tv_support);
            viewHolder.actionView = (TextView) convertView.findViewById(
                                     R.id.tv_goodat);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchResultViewHolder) convertView.getTag();
        }

        // Receives the position and the holder, not the item, so the activity decides which fields
        // go into which views.
        resultActivity.bindUserItem(position, viewHolder);

        return convertView;
    }
}
