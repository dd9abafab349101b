/*
 * Forwards a tap on any photo page to the adapter's tapCallback, if one was given, to toggle the
 * controls, and ignores the tap coordinates.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

final class PhotoTapListener2 implements PhotoViewAttacher.OnViewTapListener {
    final PhotoPagerAdapter2 adapter;

    PhotoTapListener2(PhotoPagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (this.adapter.tapCallback != null) {
            this.adapter.tapCallback.onToggleControls();
        }
    }

}
