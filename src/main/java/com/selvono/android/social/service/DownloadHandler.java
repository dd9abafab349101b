/*
 * Turns messages posted by the service and the download thread into UI work on the looper it is
 * built with. What 0 shows msg.obj as a toast. What 3 redraws the progress notification from the
 * service's shared progress field. What 2 clears the notification, opens the installer for the
 * downloaded file and stops the service. What 4 clears the notification, shows an optional error
 * text and stops the service. It reads the service's package-private notification fields directly,
 * so onStartCommand must set them up before any message arrives.
 */
package com.selvono.android.social.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.selvono.android.social.R;

import java.io.File;

final class DownloadHandler extends Handler {
    final DownloadInstallService service;
    private Context context;

    public DownloadHandler(DownloadInstallService service, Looper looper, Context context) {
        super(looper);

        this.service = service;
        this.context = context;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        File apkfile;
        if (msg != null) {
            switch (msg.what) {
                case 0: //提示信息
                    Toast.makeText(this.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 2: //下载完成，安装
                    // Reset so that the next start measures its five-point progress steps from
                    // zero again.
                    service.progress = 0;
                    service.notificationManager.cancel(service.notificationId);

                    apkfile = (File) msg.obj;
                    this.context.startActivity(getInstallApkIntent(apkfile));
                    // Stopping the service leads to onDestroy, which cancels the same notification
                    // id once more.
                    service.stopSelf();
                    break;
                case 3: //下载过程
                    // msg.obj is ignored here; the percent comes from service.progress, which
                    // DownloadThread updates before it posts this message.
                    service.remoteViews.setTextViewText(R.id.width_widht_width_width5, "已下载" + service.progress + "%");
                    service.remoteViews.setProgressBar(R.id.width_widht_width_width2, 100, service.progress, false);
                    service.notification.contentView = service.remoteViews;
                    service.notificationManager.notify(service.notificationId, service.notification);
                    break;
                case 4: //下载失败
                    service.notificationManager.cancel(service.notificationId);
                    if (msg.obj != null) {
                        Toast.makeText(this.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    }
                    service.stopSelf();
                    break;
            }
        }
    }

    //获取安装apk的intent
    private Intent getInstallApkIntent(File f) {
        // NEW_TASK is needed because this intent is started from a service context rather than
        // from an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The package-archive MIME type on a file URI routes the downloaded file to the system
        // package installer.
        intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
        return intent;
    }

}
