/*
 * Mirrors download progress into the download dialog and the notification, and only does so once
 * UpgradeClickListener has created both notification objects.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.ProgressListener;

final class DownloadProgressListener extends ProgressListener {
    final AppUpdateChecker updater;

    DownloadProgressListener(AppUpdateChecker updater) {
        this.updater = updater;
    }

    public final void onProgress(long total, long current) {
        if (this.updater.downloadNotification != null && this.updater.notificationManager != null) {
            this.updater.downloadNotification.contentView.setProgressBar(R.id.pbDownload, (int) total, (int) current, false);
            // Multiplied in long before the division, e.g. 512 of 2048 bytes gives 25; total has
            // to be above zero.
            int progress = (int) (current * 100 / total);
            this.updater.downloadDialog.setProgress(progress);
            this.updater.downloadNotification.contentView.setTextViewText(R.id.tvProcess, progress + "%");
            // Re-posting under id 2 replaces the notification in place.
            this.updater.notificationManager.notify(2, this.updater.downloadNotification);
        }

    }
}
