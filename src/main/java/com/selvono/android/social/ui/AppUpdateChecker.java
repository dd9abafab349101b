/*
 * Runs the in-app update check and a follow-up city check. checkForUpdate shows a progress dialog
 * and asks the draft store for update info; UpdateCheckCallback2 then calls showUpdateDialog,
 * whose buttons lead to UpgradeClickListener or LaterClickListener, and the latter may call
 * checkCityMatch. The package-private fields are state shared with those helper classes: dialogs,
 * the download notification and two flags read by the key listeners.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.UpdateEntity;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.LogI;

public class AppUpdateChecker {

    NotificationManager notificationManager;

    Notification downloadNotification;

    AlertDialogBuilder dialogBuilder;

    MessageDialog updateDialog;

    HouseApi cityService;

    ProgressDialog checkingDialog;
    protected ProgressDialog downloadDialog;
    Activity activity;
    String cityName;
    private Dialog pendingDialog;

    /**
     * Set when the checking dialog is closed with the back key; UpdateCheckCallback2 then ignores
     * any reply, success or failure.
     */
    boolean cancelled;

    /**
     * When true, back on the update or download dialog finishes the activity instead of cancelling
     * the dialog.
     */
    boolean forceExit;

    public AppUpdateChecker(Activity activity) {
        this.notificationManager = null;
        this.downloadNotification = null;
        this.dialogBuilder = null;
        this.cancelled = false;
        this.forceExit = false;
        this.activity = activity;
        this.pendingDialog = null;
        cityService = ModelManager.getInstance().getMessageStore();
        // Built once here but not shown here; style 1 is the horizontal bar, and
        // DownloadProgressListener sets its percentage.
        this.downloadDialog = new ProgressDialog(this.activity);
        this.downloadDialog.setIcon(R.drawable.app_icon);
        this.downloadDialog.setCanceledOnTouchOutside(false);
        this.downloadDialog.setTitle("正在下载");
        this.downloadDialog.setProgressStyle(1);
        this.downloadDialog.setOnKeyListener(new DownloadKeyListener(this));
    }

    public final void checkForUpdate(Activity callback) {
        forceExit = false;

        this.checkingDialog = ProgressDialog.show(this.activity, "", "正在检查更新");
        this.checkingDialog.setOnKeyListener(new CheckingKeyListener(this));
        ModelManager.getInstance().getDraftStore().checkUpdate(this.activity, new UpdateCheckCallback2(this, callback));
    }

    /**
     * A non-mandatory update gets a later button that may start the city check; a mandatory one
     * leaves only the upgrade button and the back key. Any exception while building or showing is
     * logged, not thrown.
     */
    final void showUpdateDialog(UpdateEntity entity, boolean reopenCityCheck) {
        try {
            this.dialogBuilder = new AlertDialogBuilder(activity);
            this.dialogBuilder.setNotCancelable();
            this.dialogBuilder.setMessage(entity.getChangeLog() + "\n最新版本：" + entity.getVersion() + "\n文件大小：" + entity.getFileSize());
            this.dialogBuilder.setTitle("有新版本可用");
            this.dialogBuilder.setNegativeButton("现在升级",
                    new UpgradeClickListener(this, entity));
            if (!entity.isMustUpdate()) {
                this.dialogBuilder.setPositiveButton("以后再说", new LaterClickListener(this, reopenCityCheck));
            }
            this.updateDialog = this.dialogBuilder.create();
            this.updateDialog.setOnKeyListener(new UpdateDialogKeyListener(this));
            this.updateDialog.show();
        } catch (Exception e) {
            LogI.e(AppUpdateChecker.class.getName(), e.getMessage());
        }
    }

    final void checkCityMatch() {
        // A fresh builder is needed because AddressCallback fills dialogBuilder and replaces
        // updateDialog with the city prompt.
        this.dialogBuilder = new AlertDialogBuilder(this.activity);
        City city = cityService.getCurrentCity();
        cityService.getDefaultAddress(activity,
                new CityCallback(this, city));
    }

}
