/*
 * Drives the loading, failed and complete overlays of one page in PhotoPagerAdapter2 while its
 * full image downloads. After each start, failure or completion event, exactly one of the three
 * views is visible. When loading starts it also displays the same URL into the foreground view
 * with the adapter's options, so that view gets the image through its own load. A cancelled load
 * leaves the overlays as they are.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class PhotoLoadingListener implements ImageLoadingListener {
    private final View completeView;
    private final View failView;
    private final String imageUrl;
    private final ImageView forgroundView;
    private final View loadingView;
    final PhotoPagerAdapter2 adapter;

    PhotoLoadingListener(PhotoPagerAdapter2 adapter2, View loadingView, View failView, View completeView,
                                String imageUrl, ImageView forgroundView) {
        this.adapter = adapter2;
        this.loadingView = loadingView;
        this.failView = failView;
        this.completeView = completeView;
        this.imageUrl = imageUrl;
        this.forgroundView = forgroundView;
    }

    @Override
    public void onLoadingStarted(String string, View view) {
        this.loadingView.setVisibility(View.VISIBLE);
        this.failView.setVisibility(View.GONE);
        this.completeView.setVisibility(View.GONE);

        // Uses the adapter's shared display options, which cache on disc.
        ImageLoader.getInstance().displayImage(this.imageUrl, this.forgroundView, this.adapter.displayOptions);

    }

    @Override
    public void onLoadingFailed(String string, View view, FailReason failReason) {
        this.loadingView.setVisibility(View.GONE);
        this.failView.setVisibility(View.VISIBLE);
        this.completeView.setVisibility(View.GONE);

    }

    @Override
    public void onLoadingComplete(String string, View view, Bitmap bitmap) {
        this.loadingView.setVisibility(View.GONE);
        this.failView.setVisibility(View.GONE);
        this.completeView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadingCancelled(String string, View view) {

    }

}
