/*
 * Finishes a version check for NavSettingMoreActivity. It dismisses the progress dialog, then
 * compares the server's version with the installed version name. The outcome is recorded under the
 * key version in the checkUpAppVersion preferences, which versionText then reflects.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.UpdateWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppInfo;
import com.selvono.android.social.model.util.VersionComparer;

final class UpdateCheckCallback implements Callback {
    
    UpdateCheckCallback(NavSettingMoreActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog=dialog;
    }
    
    final NavSettingMoreActivity activity;
    
    private final Dialog dialog;
    @Override
    public void onSucceed(Object result) {
        UpdateWrapper wrapper = (UpdateWrapper)result;
        dialog.dismiss();
        // getResponse() must be non-null, since its version is read directly.
        String version = wrapper.getResponse().getVersion();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences shared = activity.getSharedPreferences(
                "checkUpAppVersion", 0);
        SharedPreferences.Editor editor = shared.edit();
        // Any result other than 1, including equal versions, takes the up-to-date branch. Server
        // 2.1.0 against local 2.1.0 shows the toast, stores an empty string and hides the label.
        int code = VersionComparer.compareVersions(version,
                AppInfo.getVersionName(activity.getApplicationContext()));
        if (code == 1) {// 服务器版本大于本地版本
            editor.putString("version", version);
            // commit writes synchronously, so the stored version is in place before the label
            // shows it.
            editor.commit();
            activity.versionText.setText(version);
            activity.versionText.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(activity.getApplicationContext(),"已经是最新版本",
                            Toast.LENGTH_LONG).show();
            editor.putString("version", "");
            editor.commit();
            activity.versionText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(String message) {
        // A failed check stores an empty string and hides the label, the same state as being up to
        // date but without the toast.
        SharedPreferences shared = activity.getSharedPreferences(
                "checkUpAppVersion", 0);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("version", "");
        editor.commit();
        dialog.dismiss();
        activity.versionText.setVisibility(View.GONE);
    }
    
}
