/*
 * Handles the range option that needs no user-type check. It sets dynamicType to 1, refreshes the
 * range icons, returns 1 as the Type extra with RESULT_OK, and closes
 * DynamicNewestSelectRangeActivity with a bottom-exit animation.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class SelectTypeClickListener implements View.OnClickListener {
    final DynamicNewestSelectRangeActivity activity;

    SelectTypeClickListener(DynamicNewestSelectRangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dynamicType = 1;
        this.activity.updateRangeIcons();
        Intent intent = new Intent();
        intent.putExtra("Type", this.activity.dynamicType);
        // setResult must come before finish for the caller to receive this Intent.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        UIHelper.animSwitchActivity(this.activity.activity, AnimDisplayMode.PUSH_BOTTOM_EXIT);
    }
}
