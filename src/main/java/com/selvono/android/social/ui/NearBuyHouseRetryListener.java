/*
 * Click handler installed on the empty view after a nearby-user load fails. It holds the same sex,
 * filter, page and radius that failed. On a click it hides the empty view, shows loadingDialog
 * again and calls loadNearUsers with those stored values, so a retry repeats that exact request.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class NearBuyHouseRetryListener implements View.OnClickListener {
    final NearBuyHouseLoadCallback owner;
    private final int sex;
    private final String filterName;
    private final String filterValue;
    private final int pageIndex;
    private final float radius;

    NearBuyHouseRetryListener(NearBuyHouseLoadCallback owner, int sex, String filterName, String filterValue, int pageIndex, float radius) {
        this.owner = owner;
        this.sex = sex;
        this.filterName = filterName;
        this.filterValue = filterValue;
        this.pageIndex = pageIndex;
        this.radius = radius;
    }

    public final void onClick(View view) {
        owner.activity.emptyView.setVisibility(View.GONE);
        owner.activity.loadingDialog.show();
        if (owner.activity.waitingDialog != null) {
            owner.activity.waitingDialog.dismiss();
        }
        owner.activity.loadNearUsers(sex, filterName, filterValue, pageIndex, radius);
    }
}
