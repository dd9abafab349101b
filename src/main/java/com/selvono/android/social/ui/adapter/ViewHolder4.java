/*
 * Plain holder for one EntrustHouseAdapter row's views: date, name, price, content, count, an
 * image list and an action button, along with the owning adapter.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

final class ViewHolder4 {
    public TextView dateView;

    public TextView nameView;

    public TextView priceView;

    public TextView contentView;

    public ListView imageListView;

    public TextView countView;

    public Button actionButton;

    final EntrustHouseAdapter adapter;

    ViewHolder4(EntrustHouseAdapter adapter) {
        this.adapter = adapter;
    }
}
