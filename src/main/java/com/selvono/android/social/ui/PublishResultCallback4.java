/*
 * Finishes a pending type request of DynamicNewestPublishActivity. Both outcomes clear
 * awaitingPermission, which PublishTypeClickListener2 checks before any toggle. A failure toasts
 * the message, and a success updates the icon for selectedType and records it as true in
 * selectedTypes.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class PublishResultCallback4 implements Callback {
    final DynamicNewestPublishActivity activity;

    PublishResultCallback4(DynamicNewestPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFail(String message) {
        this.activity.awaitingPermission = false;
        UiUtils.showToastOnUiThread(this.activity, message);
    }

    @Override
    public final void onSucceed(Object result) {
        this.activity.awaitingPermission = false;
        this.activity.setTypeIcon(this.activity.selectedType);
        this.activity.selectedTypes.put(Integer.valueOf(this.activity.selectedType), true);
    }
}
