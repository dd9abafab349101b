/*
 * Empties the search input on click; SearchTextWatcher, where attached, then hides the clear
 * button because the text is empty.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

final class SearchClearTextClickListener implements View.OnClickListener {

    final NewsSearchActivity activity;

    SearchClearTextClickListener(NewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.searchInput.setText("");
    }
}
