/*
 * Applies the result of clearing search history to the activity reached through the click
 * listener: success hides the clear button, drops the hint footer and empties the result list, and
 * failure shows the message as a short toast.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class ClearHistoryCallback implements Callback {

    final SearchClearHistoryClickListener parent;

    ClearHistoryCallback(SearchClearHistoryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSucceed(Object object) {
        parent.activity.historyClearButton.setVisibility(View.GONE);
        parent.activity.resultList.removeFooterView(parent.activity.hintView);

        parent.activity.resultList.setAdapter(null);
    }

    @Override
    public final void onFail(String message) {
        Toast.makeText(parent.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
