/*
 * Background service that downloads an update package and hands it to the installer.
 * onStartCommand builds a custom-layout notification, creates a DownloadHandler on the calling
 * thread's looper, posts an initial progress message and starts a DownloadThread for the "url"
 * extra. The thread writes progress and apkFile and polls cancelled through the package-private
 * fields, and the handler redraws the notification from them. The handler's completion and failure
 * cases call stopSelf, and onDestroy resets progress and removes the notification. getDownloadDir
 * picks the folder the thread saves into.
 */
package com.selvono.android.social.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.MainActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadInstallService extends Service {

    /**
     * Replaced on every start; both the download thread and this service reach the handler through
     * this field.
     */
    DownloadHandler handler;
    File apkFile = null;
    /**
     * Checked by DownloadThread after every read; when true, the copy loop stops and the partial
     * file is deleted instead of being installed.
     */
    boolean cancelled = false;
    Notification notification;
    NotificationManager notificationManager;
    RemoteViews remoteViews;
    /**
     * Last reported percent, written by the download thread and read by the handler when it
     * redraws the progress bar.
     */
    int progress = 0;
    /**
     * Fixed id, so every notify and cancel here and in the handler targets the same single
     * notification, and a second start replaces it.
     */
    int notificationId = 1234;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tickerStr, urlStr;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = android.R.drawable.stat_sys_download;

        tickerStr = intent.getStringExtra("tickerStr");
        // A missing or empty ticker extra falls back to the app name plus a fixed suffix.
        if (tickerStr == null || "".equals(tickerStr)) {
            tickerStr = getString(R.string.app_name) + "更新";
        }
        notification.tickerText = tickerStr;
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_LIGHTS;
        remoteViews = new RemoteViews(getPackageName(), R.layout.plugin_notification_item);
        notification.contentView = remoteViews;

        remoteViews.setTextViewText(R.id.width_widht_width_width, notification.tickerText.toString());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // Shows the start time as hours and minutes, for example 14:05.
        remoteViews.setTextViewText(R.id.width_widht_width_width3, format.format(new Date()));

        Intent apkInstallIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity; the immutable flag is the mutability
        // setting that newer platform levels require on pending intents.
        PendingIntent pendIntent = PendingIntent.getActivity(this, 0, apkInstallIntent, PendingIntent.FLAG_IMMUTABLE);
        notification.contentIntent = pendIntent;
        notificationManager.notify(notificationId, notification);

        // onStartCommand runs on the main thread, so messages posted by the download thread are
        // handled on the UI looper.
        handler = new DownloadHandler(this, Looper.myLooper(), this);
        // Draws the 0% state at once; case 3 reads service.progress, so the Integer payload only
        // documents intent.
        Message message = handler.obtainMessage(3, Integer.valueOf(0));
        handler.sendMessage(message);

        urlStr = intent.getStringExtra("url");
        // Each start launches a new thread, and all of them share the fields above through this
        // service.
        new DownloadThread(this, urlStr).start();

        // Restart behaviour is left to Service's default return value.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        progress = 0;
        notificationManager.cancel(notificationId);
        super.onDestroy();
    }

    /**
     * Prefers the app-specific external files folder on API 8 and later; falls back to the storage
     * root when that folder is null or its lookup throws, so a null result can only come from
     * getStorageRoot.
     */
    final String getDownloadDir() {
        String dir = null;

        try {
            if (Integer.valueOf(android.os.Build.VERSION.SDK_INT) >= android.os.Build.VERSION_CODES.FROYO) {
                File appCacheDir = this.getApplicationContext().getExternalFilesDir(null);
                if (appCacheDir == null) {
                    //有些手机上由于没有外部存储而获取不到getExternalFilesDir()的路径的处理
                    dir = getStorageRoot();
                } else {
                    dir = appCacheDir.getAbsolutePath();
                }
            } else {
                dir = getStorageRoot();
            }
        } catch (Exception e) {
            dir = getStorageRoot();
        }

        return dir;
    }

    private String getStorageRoot() {
        String downloadDir = null;
        // When external storage is not mounted, a toast is shown and null is returned; a failure
        // to resolve the canonical path is rethrown unchecked.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(DownloadInstallService.this.getApplicationContext(), "储存器不可用", Toast.LENGTH_SHORT).show();
            downloadDir = null;
        } else {
            try {
                downloadDir = Environment.getExternalStorageDirectory().getCanonicalPath();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return downloadDir;
    }

}
