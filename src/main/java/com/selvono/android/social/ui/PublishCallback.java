/*
 * Handles the server reply to a house publish request. A house id above zero counts as published:
 * the success notice is shown, the progress dialog is closed, the saved publish criteria are reset
 * and the screen finishes. Any other id keeps the screen open and shows the server's publish
 * message in a dialog whose OK button only closes it. A request failure toasts the error, then a
 * generic failure message.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfRealPublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.widget.LoadingDialogHelper;

final class PublishCallback implements Callback {
    final EsfRealPublishActivity host;

    PublishCallback(EsfRealPublishActivity host) {
        this.host = host;
    }

    @Override
    public final void onSucceed(Object data) {
        EsfRealPublishWrapper realPublishWrapper = (EsfRealPublishWrapper) data;
        // For example, an id of 0 or -1 goes to the else branch and the screen stays open for
        // another try.
        if (realPublishWrapper.getResponse().getHouseId() > 0) {
            LoadingDialogHelper.showPublishSuccess();
            this.host.progressDialog.dismiss();
            EsfSharedPreUtils.createEsfPublishCriterial(this.host.activityRef).reSetEsfPublishCriteria();
            this.host.finish();
        } else {
            this.host.progressDialog.dismiss();
            (new AlertDialogBuilder(this.host.activityRef)).setMessage(realPublishWrapper.getResponse().getPublishMessage()).setNegativeButton(R.string.ok, new PublishRetryDismissListener(this)).create().show();
        }

    }

    @Override
    public final void onFail(String errorMessage) {
        UiUtils.showToast((Context) this.host.activityRef, errorMessage);
        LoadingDialogHelper.setMessage("发布失败");
        this.host.progressDialog.dismiss();
        UiUtils.showToast((Context) this.host.activityRef, "发布失败");
    }
}
