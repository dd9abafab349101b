/*
 * Handles the result of a user search for SearchNumber. It first closes the wait dialog, then
 * branches on the list's total size. A total of zero shows an alert, exactly one opens
 * NearBuyHousePersonInfoActivity directly, and more opens SearchNumberResult with the whole list.
 * On failure it closes the dialog and shows a toast built by StringHelper.feedbackContent.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.StringHelper;

import java.util.ArrayList;

final class SearchNumberDetailCallback implements Callback {

    final SearchNumber searchNumber;

    SearchNumberDetailCallback(SearchNumber searchNumber) {
        this.searchNumber = searchNumber;
    }

    @Override
    @SuppressWarnings("uncheck")
    public void onSucceed(Object result) {
        UserDetailList data = (UserDetailList) result;
        // Dismissed before branching so the dialog closes on every success outcome.
        searchNumber.waitDialog.dismiss();
        if (data.getTotalsize() == 0) {
            searchNumber.showAlert("用户不存在");
        } else {
            if (data.getTotalsize() == 1) {
                UserDetail info = (UserDetail) data.getResponse().get(0);
                // Uses the same distance value of -1 and the same extras as
                // SearchResultItemClickListener, so both routes give the detail screen alike data.
                info.setDistance(-1);
                Intent intent = new Intent(searchNumber, NearBuyHousePersonInfoActivity.class);
                intent.putExtra("UserDetail", info);
                intent.putExtra("title", "详细资料");
                intent.putExtra("addFriends", true);
                searchNumber.startActivity(intent);
            } else {
                // The branch is chosen by getTotalsize, not by the list's length. The cast
                // requires the response to be an ArrayList at runtime.
                ArrayList<UserDetail> list = (ArrayList<UserDetail>) data.getResponse();
                Intent intent = new Intent(searchNumber, SearchNumberResult.class);
                intent.putExtra("userList", list);
                searchNumber.startActivity(intent);
            }
        }

    }

    @Override
    public void onFail(String msg) {
        searchNumber.waitDialog.dismiss();
        Toast.makeText(searchNumber.getApplicationContext(),
                StringHelper.feedbackContent(msg), Toast.LENGTH_SHORT).show();
    }


}
