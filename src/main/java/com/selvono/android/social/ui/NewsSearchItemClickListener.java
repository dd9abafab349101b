/*
 * Clicking a suggested keyword stores that item as the activity's keyword and starts a search. The
 * list's items must be Strings, because getItemAtPosition is cast directly.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

final class NewsSearchItemClickListener implements AdapterView.OnItemClickListener {
    final HouseNewsSearchActivity activity;

    NewsSearchItemClickListener(HouseNewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        activity.keyword = (String) parent.getItemAtPosition(position);
        activity.search();
    }
}
