/*
 * Receives download progress and hands each update to the UI thread as a DownloadProgressUpdater,
 * so the percentage TextView is changed only there.
 */
package com.selvono.android.social.ui;

import android.widget.TextView;

import com.selvono.android.social.model.face.ProgressListener;

final class DownloadProgressListener2 extends ProgressListener {
    
    final ChatCommunicationActivity activity;
    
    private final TextView view;
    
    DownloadProgressListener2(ChatCommunicationActivity activity, TextView view) {
        super();
        this.activity = activity;
        this.view = view;
    }
    
    @Override
    public final void onProgress(long total, long finished) {
        // The (total, finished) arguments are passed in the updater's (finished, total)
        // constructor order.
        activity.runOnUiThread(new DownloadProgressUpdater(this, view, finished, total));
    }
    
}
