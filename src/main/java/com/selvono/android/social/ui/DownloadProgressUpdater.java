/*
 * A Runnable that writes one download percentage into a TextView when run on the UI thread.
 */
package com.selvono.android.social.ui;

import android.widget.TextView;

final class DownloadProgressUpdater implements Runnable {
    
    final DownloadProgressListener2 outer;
    
    private final TextView view;
    
    private final long finished;
    
    private final long total;
    
    DownloadProgressUpdater(DownloadProgressListener2 outer, TextView view,
            long finished, long total) {
        super();
        this.outer = outer;
        this.view = view;
        this.finished = finished;
        this.total = total;
    }
    
    @Override
    public final void run() {
        // Integer division truncates: 333 of 1000 gives 33300 / 1000 = 33, shown as "33%". The
        // total must be nonzero, or the long division throws ArithmeticException.
        view.setText(finished * 100 / total + "%");
    }
    
}
