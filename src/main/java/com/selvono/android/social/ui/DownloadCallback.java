/*
 * Ends an optional download. It removes the progress notification and shows a toast if the
 * download fails.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class DownloadCallback implements Callback {
    final AppUpdateChecker updater;

    DownloadCallback(AppUpdateChecker updater) {
        this.updater = updater;
    }

    public final void onSucceed(Object result) {
        if (this.updater.notificationManager != null) {
            // Id 2 is the id used when UpgradeClickListener posts the notification.
            this.updater.notificationManager.cancel(2);

            // The stored version is cleared only when a notification manager exists, that is after
            // the optional download path set one up.
            SharedPreferences prefs = this.updater.activity.getSharedPreferences("checkUpAppVersion", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("version", "");
            editor.commit();
        }

    }

    public final void onFail(String message) {
        if (this.updater.notificationManager != null) {
            this.updater.notificationManager.cancel(2);
        }

        Toast.makeText(this.updater.activity, "下载失败", Toast.LENGTH_SHORT).show();
    }
}
