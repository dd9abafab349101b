/*
 * Drives the three status views of one album page while its full-size image loads: the loading
 * view on start, the failure view on error, and the success view on completion. When loading
 * starts, it also shows a small version of the same image in a separate image view, using the
 * owning adapter's display options, so something appears before the large image arrives.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.selvono.android.social.model.entity.ChatAlbumImage;
import com.selvono.android.social.ui.utils.UIHelper;

final class ChatAlbumLoadListener implements ImageLoadingListener {
    final ChatAlbumPagerAdapter adapter;
    private final View loadingView;
    private final View failView;
    private final View successView;
    private final ChatAlbumImage image;
    private final ImageView imageView;

    ChatAlbumLoadListener(ChatAlbumPagerAdapter adapter, View loadingView, View failView, View successView, ChatAlbumImage image, ImageView imageView) {
        this.adapter = adapter;
        this.loadingView = loadingView;
        this.failView = failView;
        this.successView = successView;
        this.image = image;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // Each callback leaves exactly one of the three views visible.
        this.loadingView.setVisibility(View.VISIBLE);
        this.failView.setVisibility(View.GONE);
        this.successView.setVisibility(View.GONE);
        // imageView here is the page's progress preview, not the main PhotoView that the full-size
        // load targets.
        ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(this.image.getImageUrl(), true), this.imageView, this.adapter.displayOptions);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.loadingView.setVisibility(View.GONE);
        this.failView.setVisibility(View.VISIBLE);
        this.successView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.loadingView.setVisibility(View.GONE);
        this.failView.setVisibility(View.GONE);
        this.successView.setVisibility(View.VISIBLE);
    }

    /**
     * Cancellation changes nothing, so the loading view stays shown.
     */
    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }
}
