/*
 * Opens the person info screen for the user in the clicked view's tag. The nearby person adapter
 * attaches it to the info button on rows whose user is not yet a friend, and untagged views are
 * ignored.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.NearBuyHousePersonInfoActivity;

final class NonFriendInfoClickListener implements View.OnClickListener {
    final NearbyPersonAdapter adapter;

    NonFriendInfoClickListener(NearbyPersonAdapter nearbyPersonAdapter) {
        this.adapter = nearbyPersonAdapter;
    }

    @Override
    public final void onClick(View view) {
        UserDetail detail = (UserDetail) view.getTag();
        if (detail != null) {
            NearBuyHousePersonInfoActivity.launchWithDetail(this.adapter.activity, detail);
        }
    }
}
