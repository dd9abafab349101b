/*
 * Handles the upgrade button. A mandatory update hands the package URL and a ticker text to
 * DownloadInstallService, then finishes the activity. An optional one is downloaded through the
 * draft store, and a progress notification with id 2 is posted; DownloadProgressListener updates
 * it and DownloadCallback removes it.
 */
package com.selvono.android.social.ui;

import android.app.PendingIntent;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RemoteViews;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UpdateEntity;
import com.selvono.android.social.service.DownloadInstallService;

final class UpgradeClickListener implements DialogInterface.OnClickListener {

    final AppUpdateChecker updater;
    private final UpdateEntity entity;

    UpgradeClickListener(AppUpdateChecker updater, UpdateEntity entity) {
        this.updater = updater;
        this.entity = entity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (this.entity.isMustUpdate()) {
            Intent intent = new Intent(updater.activity,DownloadInstallService.class);
            intent.putExtra("url", this.entity.getUrl());
            intent.putExtra("tickerStr", "楼吧更新包下载");
            this.updater.activity.startService(intent);
            this.updater.activity.finish();
        } else {
            // The download starts before the notification fields are set, so progress reports that
            // arrive earlier find them null and are skipped.
            ModelManager.getInstance().getDraftStore().downloadUpdate(
                    this.updater.activity,
                    new DownloadCallback(this.updater),
                    new DownloadProgressListener(this.updater));
            this.updater.notificationManager = (NotificationManager) this.updater.activity.getSystemService("notification");
            // The notification starts at 0 of 100 with "0%" shown; DownloadProgressListener later
            // writes to other view ids in the same layout.
            this.updater.downloadNotification = new Notification(R.drawable.app_icon, "正在下载楼吧...", System.currentTimeMillis());
            this.updater.downloadNotification.contentView = new RemoteViews(this.updater.activity.getPackageName(), R.layout.upload_notification_layout);
            this.updater.downloadNotification.contentView.setProgressBar(R.id.upload_progressBar, 100, 0, false);
            this.updater.downloadNotification.contentView.setTextViewText(R.id.upload_progress_text, "0%");
            Intent intent = new Intent();
            PendingIntent ti = PendingIntent.getActivity(this.updater.activity, 0, intent, 0);
            this.updater.downloadNotification.contentIntent = ti;
            this.updater.notificationManager.notify(2, this.updater.downloadNotification);
        }
    }
}
