/*
 * Callback used by NearBuyHouseActivity. On success it resets the saved sex filter to "-1", shows
 * the wrong-credentials alert and closes waitingDialog; the alert's OK button is handled by
 * NearBuyHouseMainClickListener. On failure it closes waitingDialog, clears the album store's
 * location to 0.0, 0.0 and finishes the activity with a push-right transition.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

final class NearBuyHouseLoginPromptCallback implements Callback {
    final NearBuyHouseActivity activity;

    NearBuyHouseLoginPromptCallback(NearBuyHouseActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object result) {
        new AppPreferences(activity.getApplicationContext()).putConfigValue("sex", "-1");
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setTitle(R.string.dialog_default_titler);
        dialogBuilder.setMessage(activity.getResources().getString(R.string.msg_wrong_credentials));
        dialogBuilder.setPositiveButton(R.string.btn_text_ok, new NearBuyHouseMainClickListener(this)).create();
        // The alert is kept in activity.loginDialog and shown before waitingDialog is dismissed,
        // so the screen is not left without a dialog between the two steps.
        activity.loginDialog = dialogBuilder.create();
        activity.loginDialog.show();
        activity.waitingDialog.dismiss();
    }

    public final void onFail(String message) {
        activity.waitingDialog.dismiss();
        ModelManager.getInstance().getAlbumStore().updateLocation(0.0, 0.0);
        activity.finish();
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
