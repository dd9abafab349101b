/*
 * Finishes a pending type request of DynamicNewestPublishActivity2. Both outcomes clear
 * awaitingShare so that PublishTypeClickListener22 accepts taps again. A failure also toasts the
 * message, and a success records currentType as true in selectedTypes.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class PublishResultCallback22 implements Callback {
    final DynamicNewestPublishActivity2 activity;

    PublishResultCallback22(DynamicNewestPublishActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFail(String message) {
        this.activity.awaitingShare = false;
        UiUtils.showToastOnUiThread(this.activity, message);
    }

    @Override
    public final void onSucceed(Object result) {
        this.activity.awaitingShare = false;
        this.activity.selectedTypes.put(Integer.valueOf(this.activity.currentType), true);
    }
}
