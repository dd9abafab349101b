/*
 * Handles the splash handler's message. It hides the skip view, starts a draft-store sync whose
 * result is ignored, then branches on first start. On first start it deletes database files whose
 * path contains "push", removes a libs directory, opens the introduction and writes a null
 * MINE_CHANNEL entry. Otherwise it launches the post-login flow and fades the logo.
 */
package com.selvono.android.social.ui;

import android.os.Environment;
import android.os.Message;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.ObjectFileStore;
import com.selvono.android.social.model.util.StoragePaths;
import com.selvono.android.social.ui.utils.UIHelper.HMessage;

import java.io.File;

final class SplashMessageHandler implements HMessage {

    final SplashActivity activity;

    SplashMessageHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        activity.skipView.setVisibility(View.INVISIBLE);

        // SplashSyncCallback does nothing on either outcome, so startup does not wait for the
        // sync.
        ModelManager.getInstance().getDraftStore()
            .sync(null, activity.getApplicationContext(), new SplashSyncCallback(this));

        if (ModelManager.getInstance().getDraftStore().isFirstStart()) {
            // Read once here and used below to choose which libs directory to delete.
            String sdCardState = Environment.getExternalStorageState();

            // Delete the push databases
            final File dataDir = new File("/data/data/" + activity.getPackageName() + "/databases");

            if (dataDir.exists() && dataDir.isDirectory()) {
                // listFiles is called only after the exists and directory checks pass.
                for (File f : dataDir.listFiles()) {
                    if (f.getPath().contains("push")) {
                        f.delete();
                    }
                }
            }

            // Only one libs location is cleaned per run: external storage when media is mounted,
            // the app files directory otherwise.
            if (sdCardState.equals(Environment.MEDIA_MOUNTED)) {
                String libDirectory = Environment.getExternalStorageDirectory() + "/libs";

                File libDir = new File(libDirectory);
                if (libDir.exists()) {
                    StoragePaths.deleteRecursively(libDir);
                }
            } else {
                String libDirectory = activity.getFilesDir() + "/libs";

                File libDir = new File(libDirectory);
                if (libDir.exists()) {
                    StoragePaths.deleteRecursively(libDir);
                }
            }

            IntroduceActivity.launchIntroduce(activity, false);

            // An exception while clearing the stored channel is caught and ignored, so the
            // introduction opened above is unaffected.
            try {
                ObjectFileStore store = new ObjectFileStore(activity.getApplicationContext());
                store.writeObject("MINE_CHANNEL", null);
            } catch (Exception e) {
            }
        } else {
            LaunchActivity.launchAfterLogin(activity, true);
            activity.logoView.startAnimation(activity.fadeAnimation);
        }
    }
}
