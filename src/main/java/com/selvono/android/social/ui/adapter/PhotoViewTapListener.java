/*
 * A tap anywhere on a photo asks the owning adapter's actionCallback to toggle the controls. The
 * tap coordinates are ignored, and nothing happens while the callback is null.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

final class PhotoViewTapListener implements OnViewTapListener {
    final PhotoPagerAdapter owner;

    PhotoViewTapListener(PhotoPagerAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onViewTap(View view, float x, float y) {
        if (owner.actionCallback != null) {
            owner.actionCallback.onToggleControls();
        }
    }
}
