/*
 * Long-press handler on one page's PhotoView that opens the adapter's operate menu with a save
 * action bound to that same PhotoView.
 */
package com.selvono.android.social.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoView;

final class AlbumCircleLongClickListener implements View.OnLongClickListener {

    final AlbumCirclePagerAdapter parent;
    private final PhotoView photoView;

    AlbumCircleLongClickListener(AlbumCirclePagerAdapter parent, PhotoView photoView) {
        this.parent = parent;
        this.photoView = photoView;
    }

    @Override
    public boolean onLongClick(View v) {
        parent.showOperateMenu(new AlbumCircleSaveClickListener(this, photoView));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
