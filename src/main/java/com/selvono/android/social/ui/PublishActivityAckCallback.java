/*
 * Handles the reply to a type-toggle request on the publish screen. Both outcomes clear
 * waitingForLogin, which the type click listener checks before toggling. Success updates the icon
 * for pendingType and records that type as selected. Failure shows a toast and leaves the
 * selection unchanged.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class PublishActivityAckCallback implements Callback {
    final PublishActivity activity;

    PublishActivityAckCallback(PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFail(String msg) {
        this.activity.waitingForLogin = false;
        UiUtils.showToastOnUiThread(this.activity, StringHelper.feedbackContent(msg));
    }

    @Override
    public final void onSucceed(Object result) {
        this.activity.waitingForLogin = false;
        this.activity.updateTypeIcon(this.activity.pendingType);
        this.activity.selectedTypes.put(this.activity.pendingType, Boolean.valueOf(true));
    }
}
