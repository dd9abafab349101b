/*
 * Handles one page load of nearby users for NearBuyHouseActivity. The query arguments are kept so
 * that a failure can turn the empty view into a retry, which repeats the same load through
 * NearBuyHouseRetryListener. Both outcomes re-enable the two sex-filter buttons and dismiss
 * loadingDialog; success also saves the sex filter and fills the list.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.ui.adapter.NearUserAdapter;

import java.util.ArrayList;

final class NearBuyHouseLoadCallback implements Callback {
    final NearBuyHouseActivity activity;
    private final int sex;
    private final String filterName;
    private final String filterValue;
    private final int pageIndex;
    private final float radius;

    NearBuyHouseLoadCallback(NearBuyHouseActivity activity, int sex, String filterName, String filterValue, int pageIndex, float radius) {
        this.activity = activity;
        this.sex = sex;
        this.filterName = filterName;
        this.filterValue = filterValue;
        this.pageIndex = pageIndex;
        this.radius = radius;
    }

    public final void onSucceed(Object result) {
        UserDetailList list = (UserDetailList) result;
        activity.sexLeftButton.setEnabled(true);
        activity.sexRightButton.setEnabled(true);
        // The filter is stored as a string, so sex 1 is saved as "1".
        new AppPreferences(activity.getApplicationContext()).putConfigValue("sex", sex + "");
        // 0 selects the female icon and 1 the male icon; any other value, such as -1, clears the
        // drawable.
        if (sex == 0) {
            activity.sexFilterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_sex_female, 0);
        } else if (sex == 1) {
            activity.sexFilterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_sex_male, 0);
        } else {
            activity.sexFilterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        activity.nearUsers = (ArrayList) list.getResponse();
        // An empty page shows the empty view and leaves the existing adapter in place;
        // waitingDialog is dismissed only when users arrived.
        if (activity.nearUsers.size() <= 0) {
            activity.loadingDialog.dismiss();
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.userAdapter = new NearUserAdapter(activity.getApplicationContext(), activity.nearUsers, activity, sex);
            activity.userPullList.setAdapter(activity.userAdapter);
            activity.loadingDialog.dismiss();
            // waitingDialog can be null here, so it is checked before dismissing.
            if (activity.waitingDialog != null) {
                activity.waitingDialog.dismiss();
            }
        }
    }

    public final void onFail(String message) {
        activity.sexLeftButton.setEnabled(true);
        activity.sexRightButton.setEnabled(true);
        activity.loadingDialog.dismiss();
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.emptyView.setOnClickListener(new NearBuyHouseRetryListener(this, sex, filterName, filterValue, pageIndex, radius));
    }
}
