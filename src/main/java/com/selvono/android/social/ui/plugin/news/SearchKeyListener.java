/*
 * Starts a search when Enter is pressed in the search input with non-blank text, after hiding the
 * keyboard. The activity's delayer throttles events: while it is pending, every key event is
 * skipped, so of the down and up events of one press at most the first acts. The window starts on
 * any key, not only Enter, so an Enter right after another key inside the window is skipped.
 * Returning false leaves each event to default handling.
 */
package com.selvono.android.social.ui.plugin.news;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.selvono.android.social.ui.utils.UIHelper;

final class SearchKeyListener implements View.OnKeyListener {

    final NewsSearchActivity activity;

    SearchKeyListener(NewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (!activity.delayer.isPending()) {
            activity.delayer.startPendingDelayed(400);

            String keyword = activity.searchInput.getText().toString().trim();

            if (!TextUtils.isEmpty(keyword)) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    UIHelper.hiddenSoftInputWindow(v);
                    activity.search(keyword);
                }
            }
        }

        return false;
    }
}
