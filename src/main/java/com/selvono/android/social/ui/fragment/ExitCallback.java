/*
 * Handles the server's answer to an exit request. Both outcomes close the progress dialog and
 * clear the app's notifications. On success, result 2 opens PassWordSettingActivity with request
 * code 111 and leaves this screen open; any other result clears the album store's session and
 * leaves with RESULT_OK. A failure also leaves with RESULT_OK, but without clearing that session.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.PassWordSettingActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Handles the answer to "exit" in the settings. Like LogoutCallback, with no saved account to hand
 * back on failure.
 */
final class ExitCallback implements Callback<Integer> {
    final NavSettingActivity activity;
    private final Dialog dialog;

    ExitCallback(NavSettingActivity act, Dialog d) {
        activity = act;
        dialog = d;
    }

    @Override
    public void onSucceed(Integer result) {
        dialog.dismiss();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only the chat ones.
        nm.cancelAll();
        // Result 2: the account has no password yet, so the password screen opens first.
        if (result == 2) {
            Intent intent = new Intent(activity, PassWordSettingActivity.class);
            intent.putExtra("result", result);
            intent.putExtra("exit", true);
            activity.startActivityForResult(intent, 111);
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
        } else {
            ModelManager.getInstance().getAlbumStore().clearSession();
            // The result is set before onBackPressed so that it is already in place when the
            // screen is left.
            activity.setResult(Activity.RESULT_OK);
            activity.onBackPressed();
        }
    }

    @Override
    public void onFail(String errorMessage) {
        dialog.dismiss();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }
}
