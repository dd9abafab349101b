/*
 * Sends a click to the search result activity's onBackPressed, so it acts like the back key.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

final class SearchResultBackClickListener implements View.OnClickListener {

    final NewsSearchResultActivity activity;

    SearchResultBackClickListener(NewsSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
