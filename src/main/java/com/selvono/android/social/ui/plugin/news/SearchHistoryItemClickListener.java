/*
 * On a tap of a history row, copies the name from the row's tag into the search input, moves the
 * cursor to its end and runs the search.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;

final class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final NewsSearchActivity activity;

    SearchHistoryItemClickListener(NewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View item = view.findViewById(R.id.ui_plugin_news_searchhistoryitem_historyname);

        if (item != null) {
            // The tag is set in SearchHistoryAdapter.bindView; a null name would throw at length()
            // below.
            String searchName = (String) item.getTag();
            activity.searchInput.setText(searchName);
            activity.searchInput.setSelection(searchName.length());
            activity.search(searchName);
        }
    }
}
