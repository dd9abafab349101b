/*
 * Handles the range option that gives dynamic type 4 in DynamicNewestSelectRangeActivity. It first
 * compares the activity's defaultType, which UserTypeCallback2 fills from the user-type reply,
 * with 3.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

final class SelectRangeClickListener implements View.OnClickListener {
    final DynamicNewestSelectRangeActivity owner;

    SelectRangeClickListener(DynamicNewestSelectRangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any other value shows a dialog whose buttons lead to CancelDialogListener2 and
        // ApplyDialogListener and returns without changing dynamicType.
        if (this.owner.defaultType != 3) {
            new AlertDialogBuilder(owner).setTitle(R.string.confirm_title).setMessage("您不是企业用户是否申请为楼盘管理员").setPositiveButton("取消", new CancelDialogListener2(this)).setNegativeButton("申请", new ApplyDialogListener(this)).create().show();
            return;
        } else
            this.owner.dynamicType = 4;
        // With defaultType 3, the new type is shown on the icons, returned to the caller as the
        // Type extra with RESULT_OK, and the screen closes with a bottom-exit animation.
        this.owner.updateRangeIcons();
        Intent intent = new Intent();
        intent.putExtra("Type", this.owner.dynamicType);
        this.owner.setResult(Activity.RESULT_OK, intent);
        this.owner.finish();
        UIHelper.animSwitchActivity(this.owner.activity, AnimDisplayMode.PUSH_BOTTOM_EXIT);
    }
}
