/*
 * Handles the operate-menu click for one page. When the clicked item has the id item_first, it
 * takes the bitmap shown in that page's PhotoView and saves it with AppUtils2.saveBitmapAsync,
 * which reports to the adapter's shared saveCallback.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.selvono.android.social.model.util.AppUtils2;

import uk.co.senab.photoview.PhotoView;

final class AlbumCircleSaveClickListener implements android.view.View.OnClickListener {

    final AlbumCircleLongClickListener parent;
    private final PhotoView photoView;

    AlbumCircleSaveClickListener(AlbumCircleLongClickListener parent, PhotoView photoView) {
        this.parent = parent;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_first: {
                photoView.setDrawingCacheEnabled(true);
                // The cast needs the PhotoView to hold a BitmapDrawable; any other drawable type
                // throws ClassCastException here.
                BitmapDrawable drawable = (BitmapDrawable) photoView.getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                photoView.setDrawingCacheEnabled(false);
                AppUtils2.saveBitmapAsync(parent.parent.activity, parent.parent.saveCallback, bitmap, parent.parent.activity);
                break;
            }
        }
    }
}
