/*
 * Updates the settings screen after a version check and records the outcome under "version" in the
 * "checkUpAppVersion" preferences. A server version newer than the installed one is stored and
 * shown in the activity's update tip; otherwise, and on failure, an empty string is stored and the
 * tip hidden. Both callbacks dismiss the progress dialog.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.UpdateWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppInfo;
import com.selvono.android.social.model.util.VersionComparer;

/**
 * 检测当前APK是否过期
 *
 */
final class VersionCheckCallback implements Callback {
    final NavSettingActivity activity;
    private final Dialog dialog;

    VersionCheckCallback(NavSettingActivity settingActivity, Dialog openDialog) {
    	activity = settingActivity;
        dialog = openDialog;
    }

    @Override
    public void onSucceed(Object result) {
        UpdateWrapper wrapper = (UpdateWrapper) result;
        dialog.dismiss();
        // The wrapper and its response must be non-null to read the version.
        String newVersion = wrapper.getResponse().getVersion();
        SharedPreferences pref = activity.getSharedPreferences("checkUpAppVersion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Only a result of exactly 1 counts as newer; 0, -1 or any other value takes the
        // up-to-date branch.
        int comparison = VersionComparer.compareVersions(newVersion, AppInfo.getVersionName(activity.getApplicationContext()));
        if (comparison == 1) {
            editor.putString("version", newVersion);
            // commit writes synchronously, so the stored version is in place before the tip view
            // changes.
            editor.commit();
            activity.updateTipView.setText(newVersion);
            activity.updateTipView.setVisibility(View.VISIBLE);
        } else {
            // Only a completed check shows this toast; onFail clears the stored version without
            // one.
            Toast.makeText(activity.getApplicationContext(), "已经是最新版本", Toast.LENGTH_LONG).show();
            editor.putString("version", "");
            editor.commit();
            activity.updateTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(String message) {
        SharedPreferences pref = activity.getSharedPreferences("checkUpAppVersion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("version", "");
        editor.commit();
        dialog.dismiss();
        activity.updateTipView.setVisibility(View.GONE);
    }
}
