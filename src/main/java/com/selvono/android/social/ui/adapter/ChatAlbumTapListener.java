/*
 * Forwards a tap on a pager page to the adapter's callback so the viewer controls are toggled.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

final class ChatAlbumTapListener implements PhotoViewAttacher.OnViewTapListener {
    final ChatAlbumPagerAdapter adapter;

    ChatAlbumTapListener(ChatAlbumPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onViewTap(View view, float x, float y) {
        // The callback is read at tap time and may be null, in which case the tap does nothing.
        if (this.adapter.tapCallback != null) {
            this.adapter.tapCallback.onToggleControls();
        }
    }
}
