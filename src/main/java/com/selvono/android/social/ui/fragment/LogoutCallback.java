/*
 * Finishes a logout request for the settings activity: both outcomes dismiss the progress dialog
 * and clear all posted notifications before deciding how to leave. On success the integer result
 * picks between opening password setting (code 2) and clearing the album store session then
 * backing out with RESULT_OK, with a flagged intent for code 1. On failure no session is cleared,
 * and the exit is RESULT_OK with or without the flagged intent.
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
 * Handles the logout answer. userIcon and userPhone are read only on failure, to pick which
 * result is returned.
 */
final class LogoutCallback implements Callback {
    final NavSettingActivity activity;
    private final Dialog dialog;
    private final String userIcon;
    private final String userPhone;

    LogoutCallback(NavSettingActivity settingActivity, Dialog openDialog, String key, String value) {
    	activity = settingActivity;
        dialog = openDialog;
        userIcon = key;
        userPhone = value;
    }

    @Override
    public void onSucceed(Object response) {
        Integer result = (Integer) response;
        dialog.dismiss();
        // 清除消息推送通知
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        
        // Example: 2 starts PassWordSettingActivity with request code 111 and exit=true and stays
        // on this screen; 1 and any other value both back out.
        if (result == 2) {
            Intent intent = new Intent(activity, PassWordSettingActivity.class);
            intent.putExtra("result", result);
            intent.putExtra("exit", true);
            activity.startActivityForResult(intent, 111);
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
        } else if (result == 1){
			ModelManager.getInstance().getAlbumStore().clearSession();
			Intent intent = new Intent();
            // The result intent carrying flags 1 is the only difference from the plain RESULT_OK
            // in the other branch.
            intent.setFlags(1);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.onBackPressed();
        } else {
			ModelManager.getInstance().getAlbumStore().clearSession();
			activity.setResult(Activity.RESULT_OK);
            activity.onBackPressed();
        }
    }

    @Override
    public void onFail(String errorMessage) {
        dialog.dismiss();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        // Both strings must be non-null, since equals is called on them.
        if (!userIcon.equals("") && !userPhone.equals("")) {
            Intent intent = new Intent();
            intent.setFlags(1);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.onBackPressed();
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.onBackPressed();
        }
    }
}
