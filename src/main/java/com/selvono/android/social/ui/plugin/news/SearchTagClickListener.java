/*
 * On a tag tap, hides the keyboard, puts the view's tag text into the search input with the cursor
 * at its end, and searches for it.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.ui.utils.UIHelper;

final class SearchTagClickListener implements View.OnClickListener {

    final NewsSearchActivity activity;

    SearchTagClickListener(NewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UIHelper.hiddenSoftInputWindow(v);

        // The tag must be a String; a null tag would throw at length() below.
        String searchName = (String) v.getTag();
        activity.searchInput.setText(searchName);
        activity.searchInput.setSelection(searchName.length());
        activity.search(searchName);   
    }
}
