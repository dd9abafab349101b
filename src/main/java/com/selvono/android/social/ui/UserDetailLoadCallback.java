/*
 * Receives the loaded user detail for the person-info screen. On success it stores the unwrapped
 * detail in activity.userDetail, binds it to the views and builds the person-type grid, and only
 * then closes the progress dialog. On failure it closes the dialog and shows the message as a
 * short toast.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.widget.Toast;

import com.selvono.android.social.model.entity.UserDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.LogI;

final class UserDetailLoadCallback implements Callback {
    final NearBuyHousePersonInfoActivity activity;
    private final Dialog progressDialog;

    UserDetailLoadCallback(NearBuyHousePersonInfoActivity activity, Dialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public final void onSucceed(Object result) {
        UserDetailWrapper detailWrapper = (UserDetailWrapper) result;
        activity.userDetail = detailWrapper.getResponse();
        activity.bindUserDetail(activity.userDetail);
        activity.setupPersonTypeGrid();
        // Any exception from dismiss is only logged under the activity's class name, so the rest
        // of the result handling still completes.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            LogI.e(NearBuyHousePersonInfoActivity.class.getName(), e.getMessage());
        }
    }

    public final void onFail(String message) {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            LogI.e(NearBuyHousePersonInfoActivity.class.getName(), e.getMessage());
        }
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
