/*
 * Switches the detail pager to the fixed tab position it was created with whenever its view is
 * tapped.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class TabSelectListener implements View.OnClickListener {
    final ManageDetailActivity activity;
    private int position;

    public TabSelectListener(ManageDetailActivity activity, int position) {
        this.activity = activity;
        this.position = 0;

        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pager.setCurrentItem(this.position);
    }
}
