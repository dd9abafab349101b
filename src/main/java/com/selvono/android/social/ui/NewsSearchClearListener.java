/*
 * Clear button of the news search. It only empties the keyword input and does not start a new
 * search.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class NewsSearchClearListener implements View.OnClickListener {
    final HouseNewsSearchActivity activity;

    NewsSearchClearListener(HouseNewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.keywordInput.setText("");

    }
}
