/*
 * Handles the registration request from SeeHouseRegisterActivity. On success it saves the entered
 * name, phone and count to preferences under the activity's keys. It then shows a dialog whose
 * confirm button, SeeHouseRegisterDialogListener, finishes the activity with RESULT_OK. On failure
 * it shows the content again and a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.PreferenceUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.StringHelper;

final class SeeHouseRegisterCallback implements Callback {

    final SeeHouseRegisterActivity activity;

    SeeHouseRegisterCallback(SeeHouseRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object data) {
        activity.showContent();
        PreferenceUtils.putString(SeeHouseRegisterActivity.prefNameKey, activity.userName, activity.activity);
        PreferenceUtils.putString(SeeHouseRegisterActivity.prefPhoneKey, activity.phone, activity.activity);
        PreferenceUtils.putString(SeeHouseRegisterActivity.prefCountKey, activity.countText, activity.activity);
        // The activity finishes only when this dialog's button is pressed, so the success tip
        // stays visible until the user confirms.
        new AlertDialogBuilder(activity.activity)
        .setMessage(SeeHouseRegisterActivity.successTip)
        .setNegativeButton(R.string.default_button_confirm,
        new SeeHouseRegisterDialogListener(this))
        .create()
        .show();
    }

    @Override
    public void onFail(String msg) {
        activity.showContent();
        UiUtils.showToastOnUiThread(activity.activity, StringHelper.feedbackContent(msg));
    }

}
