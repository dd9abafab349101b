/*
 * Handles a subscription search result for SearchSubscriptionAcitivity. It hides the keyboard,
 * closes the progress dialog, and stores the returned users in the activity's subscriptions list.
 * It then sets a new UserListAdapter2 and an item click listener on resultList. An empty result
 * also gets a new adapter, so old results are cleared, and a toast is shown. A failure only closes
 * the dialog.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.UserListAdapter2;

import java.util.ArrayList;

final class SearchSubscriptionCallback implements Callback {

    final SearchSubscriptionAcitivity activity;

    private final Dialog dialog;

    SearchSubscriptionCallback(SearchSubscriptionAcitivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings("uncheck")
    public void onSucceed(Object result) {
        UserDetailList data = (UserDetailList) result;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                                     Context.INPUT_METHOD_SERVICE);
        // Uses the search input's window token, so the keyboard opened for that field is closed
        // before results appear.
        imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        dialog.dismiss();
        activity.subscriptions = (ArrayList<UserDetail>) data.getResponse();
        // A null response becomes an empty list, so the size check and the click listener's
        // get(position) work on it.
        if (activity.subscriptions == null) {
            activity.subscriptions = new ArrayList<UserDetail>();
        }
        if (activity.subscriptions.size() > 0) {
            activity.adapter = new UserListAdapter2(activity.getApplicationContext(),
                    activity.subscriptions);
            activity.resultList.setAdapter(activity.adapter);
        } else {
            activity.adapter = new UserListAdapter2(activity.getApplicationContext(),
                    activity.subscriptions);
            activity.resultList.setAdapter(activity.adapter);
            Toast.makeText(activity.getApplicationContext(), "未找到相关信息", Toast.LENGTH_LONG).show();
        }
        // The listener reads activity.subscriptions when a row is clicked, so it sees the list
        // stored on the latest search.
        activity.resultList.setOnItemClickListener(new SearchSubscriptionItemClickListener(this));

    }

    @Override
    public void onFail(String msg) {
        dialog.dismiss();
    }

}
