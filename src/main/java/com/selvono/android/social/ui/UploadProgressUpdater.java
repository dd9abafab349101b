/*
 * A Runnable that shows one upload progress value as a whole percentage in a TextView.
 */
package com.selvono.android.social.ui;

import android.widget.TextView;

final class UploadProgressUpdater implements Runnable {
    
    final UploadProgressListener2 outer;
    
    private final TextView view;
    
    private final long finished;
    
    private final long total;
    
    UploadProgressUpdater(UploadProgressListener2 outer, TextView view,
            long finished, long total) {
        super();
        this.outer = outer;
        this.view = view;
        this.finished = finished;
        this.total = total;
    }
    
    @Override
    public final void run() {
        // Long arithmetic keeps finished * 100 from overflowing an int. For example, 512 of 2048
        // gives 51200 / 2048 = 25, shown as "25%"; a total of 0 throws ArithmeticException.
        view.setText(finished * 100 / total + "%");
    }
    
}
