/*
 * Forwards image download progress to an MMProgressBar as a whole-number percent.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;
import com.selvono.android.social.ui.widget.MMProgressBar;

final class PhotoLoadingProgressListener implements
    ImageLoadingProgressListener
{
    private final MMProgressBar progressBar;
    final ImagePagerAdapter4 outer;

    PhotoLoadingProgressListener (ImagePagerAdapter4 photoBrowserAdapter,
        MMProgressBar mmProgressBar)
    {
        outer = photoBrowserAdapter;
        this.progressBar = mmProgressBar;
    }

    @Override
    public void onProgressUpdate (String imageUri, View view,
        int current, int total)
    {
        // Double arithmetic keeps the fraction, so 512 of 2048 gives 25. With a total of 0, the
        // int cast yields 0 or Integer.MAX_VALUE.
        this.progressBar.setProgressPercent ((int)(100.0D * current / total));
    }
}
