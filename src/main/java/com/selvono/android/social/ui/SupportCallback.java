/*
 * Records a successful like on a post. The result is the post's index, and that post is marked as
 * supported, given a new user entry with the current nickname and redrawn.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

final class SupportCallback implements Callback {
    final LouShiTalkActivity activity;

    SupportCallback(LouShiTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        // The result holds the post's position in dynamicList, not its id.
        Integer position = (Integer) result;
        User user = new User();
        user.setNickName(this.activity.nickName);
        Dynamic dynamic = this.activity.dynamicList.get(position);
        dynamic.setIsSupport(true);
        // This adds to the post's existing supports list, which must not be null.
        dynamic.getDynamicSupports().add(user);
        this.activity.dynamicAdapter.notifyDataSetChanged();
    }


    @Override
    public final void onFail(String message) {
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
