/*
 * Receives the update-check reply and decides what to show. Unless the check was cancelled from
 * the back key, it dismisses the checking dialog and compares the installed version name with the
 * reply's minimum and latest versions. It then either toasts that the app is current or calls
 * showUpdateDialog. Errors are toasted under the same cancel rule.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.widget.Toast;

import com.selvono.android.social.model.entity.UpdateEntity;
import com.selvono.android.social.model.entity.UpdateWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppInfo;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.model.util.VersionComparer;

final class UpdateCheckCallback2 implements Callback {
    private final boolean quiet;
    private final Activity activity;
    final AppUpdateChecker updater;

    UpdateCheckCallback2(AppUpdateChecker updater, Activity callback) {
        this.updater = updater;
        // quiet is always false here, so the checking dialog is always dismissed and
        // showUpdateDialog never reopens the city check.
        this.quiet = false;
        this.activity = callback;
    }

    public final void onSucceed(Object data) {
        UpdateWrapper wrapper = (UpdateWrapper) data;
        if (!this.updater.cancelled) {
            if (!this.quiet) {
                this.updater.checkingDialog.dismiss();
            }

            AppUpdateChecker checker = this.updater;
            UpdateEntity entity = wrapper.getResponse();
            Activity activity = this.activity;
            // mode 0 means nothing newer, 1 an optional update and 2 a required one; it starts at
            // 1.
            int mode = 1;
            String currentVersion = AppInfo.getVersionName(checker.activity);
            int result = VersionComparer.compareVersions(entity.getMinVersion(), currentVersion);
            // When the minimum version compares as 1 against the installed one, mode is 2 whatever
            // the latest version is.
            if (result == 1) {
                mode = 2;
            } else {
                // Otherwise a latest version comparing as 1 keeps mode 1, or gives 2 when the
                // reply marks it mandatory; any other result gives 0.
                result = VersionComparer.compareVersions(entity.getVersion(), currentVersion);
                if (result == 1) {
                    if (entity.isMustUpdate()) {
                        mode = 2;
                    }
                } else {
                    mode = 0;
                }
            }

            switch (mode) {
                case 0:
                    Toast.makeText(checker.activity, "已是最新版本！", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    checker.showUpdateDialog(entity, this.quiet);
                    break;
                case 2:
                    // Both network branches show the same dialog, so modes 1 and 2 end alike here.
                    // The entity's mandatory flag is what removes the later button.
                    if (!NetworkUtils.isNetworkAvailable(checker.activity)) {
                        checker.showUpdateDialog(entity, this.quiet);
                    } else {
                        checker.showUpdateDialog(entity, this.quiet);
                    }
            }
        }
    }

    public final void onFail(String error) {
        if (!this.updater.cancelled) {
            if (!this.quiet) {
                this.updater.checkingDialog.dismiss();
            }

            Toast.makeText(this.updater.activity, error, Toast.LENGTH_SHORT).show();
        }
    }
}
