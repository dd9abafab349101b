/*
 * Receives the friend list for SelectContactForAtActivity. It copies the list into a new
 * ArrayList, passes it to addContacts, then calls refreshSelection(-1). On failure it shows a
 * toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;
import java.util.List;

final class SelectContactCallback implements Callback {

    final SelectContactForAtActivity activity;

    SelectContactCallback(SelectContactForAtActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSucceed(Object result) {
        List<UserDetail> data = (List<UserDetail>) result;
        List<UserDetail> list = new ArrayList<UserDetail>();
        // The activity receives a new list rather than the result's own list. A null result throws
        // here.
        list.addAll(data);
        activity.addContacts(list);
        activity.refreshSelection(-1);
    }

    @Override
    public void onFail(String msg) {
        Toast.makeText(activity, "获取好友失败", Toast.LENGTH_SHORT).show();
    }

}
