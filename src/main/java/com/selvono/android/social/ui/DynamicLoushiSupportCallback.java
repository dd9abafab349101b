/*
 * Applies a confirmed like toggle to the shared static DynamicLoushiDetailActivity.dynamic and
 * then redraws the counts.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class DynamicLoushiSupportCallback implements Callback {
    final DynamicLoushiDetailActivity activity;

    DynamicLoushiSupportCallback(DynamicLoushiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        // The flag still holds the state from before the toggle. True means the request removed a
        // like, so the count drops by one; false adds one. Example: supported with 5 becomes 4 and
        // unsupported.
        if (DynamicLoushiDetailActivity.dynamic.isIsSupport()) {
            MessageDialogs.showMessage(activity, "取消赞成功");
            DynamicLoushiDetailActivity.dynamic.setSupportNum(DynamicLoushiDetailActivity.dynamic.getSupportNum() - 1);
        } else {
            MessageDialogs.showMessage(activity, "赞成功");
            DynamicLoushiDetailActivity.dynamic.setSupportNum(DynamicLoushiDetailActivity.dynamic.getSupportNum() + 1);
        }
        // Flipped only after the count is adjusted, because the branch above reads the old value.
        DynamicLoushiDetailActivity.dynamic.setIsSupport(!DynamicLoushiDetailActivity.dynamic.isIsSupport());
        activity.updateCounts();
    }

    @Override
    public final void onFail(String error) {
        Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }
}
