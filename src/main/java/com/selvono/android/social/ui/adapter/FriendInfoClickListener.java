/*
 * Opens the person info screen for the user stored in the clicked view's tag. It serves as the
 * info button listener on friend rows; an untagged view does nothing.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.NearBuyHousePersonInfoActivity;

final class FriendInfoClickListener implements View.OnClickListener {
    final NearbyPersonAdapter adapter;

    FriendInfoClickListener(NearbyPersonAdapter nearbyPersonAdapter) {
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
