/*
 * Tracks loading of one full-size page image for AlbumCirclePagerAdapter and holds that page's
 * spinner, container, full image and thumbnail. On success it shows the full image and hides the
 * spinner and the thumbnail that filled the page while loading. On failure it hides the spinner,
 * toasts tips_pic2 and sets a click listener on the page container. Start and cancel events are
 * ignored.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.selvono.android.social.model.util.UiUtils;

final class AlbumCircleImageLoadingListener implements ImageLoadingListener {

    final AlbumCirclePagerAdapter parent;
    private final ProgressBar progressBar;
    private final View container;
    private final ImageView imageView;
    private final ImageView thumbView;

    AlbumCircleImageLoadingListener(AlbumCirclePagerAdapter parent, ProgressBar progressBar, View container, ImageView imageView, ImageView thumbView) {
        this.parent = parent;
        this.progressBar = progressBar;
        this.container = container;
        this.imageView = imageView;
        this.thumbView = thumbView;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
        UiUtils.showToastResId(parent.activity, R.string.tips_pic2);
        // The listener goes on the whole page container, so a tap anywhere on a failed page runs
        // AlbumCircleRetryClickListener.
        container.setOnClickListener(new AlbumCircleRetryClickListener(this));
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        thumbView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
