/*
 * Runs a new agent search after each edit of the search box. It reads the trimmed input into
 * activity.keyword, notifies the current adapter if one exists, starts loadList, and makes the
 * pull list visible. The other two watcher hooks do nothing.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

    private final EsfJJRListActivity activity;

    SearchTextWatcher(EsfJJRListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from searchInput rather than from the Editable argument.
        activity.keyword = activity.searchInput.getText().toString().trim();
        if (activity.listAdapter != null) {
            activity.listAdapter.notifyDataSetChanged();
        }
        activity.loadList();
        activity.listPullView.setVisibility(View.VISIBLE);
    }
}
