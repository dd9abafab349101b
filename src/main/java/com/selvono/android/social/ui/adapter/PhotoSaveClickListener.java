/*
 * When a matching button in the operation dialog is clicked, saves the bitmap the PhotoView
 * currently shows. It hands the bitmap to AppUtils2.saveBitmapAsync together with the outer
 * adapter's activity and uriCallback.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.selvono.android.social.R;

import uk.co.senab.photoview.PhotoView;

final class PhotoSaveClickListener implements View.OnClickListener
{
    private final PhotoView photoView;
    final PhotoLongClickListener listener;

    PhotoSaveClickListener (PhotoLongClickListener listener,
        PhotoView photoView)
    {
        this.listener = listener;
        this.photoView = photoView;
    }

    @Override
    public void onClick (View view)
    {
        switch(view.getId ())
        {
        // Both ids lead to the same save, and any other id does nothing.
        case R.id.pocket_send_btn: case 2131230887:
            this.photoView.setDrawingCacheEnabled (true);
            // The drawable must be a BitmapDrawable, or the cast throws. The bitmap comes from the
            // drawable, not from the drawing cache that is toggled around this call.
            Bitmap bitmap = ((BitmapDrawable)this.photoView.getDrawable ())
                .getBitmap ();
            this.photoView.setDrawingCacheEnabled (false);
            com.selvono.android.social.model.util.AppUtils2
                .saveBitmapAsync (
                    listener.outer.activity, listener.outer.uriCallback,
                    bitmap,
                    listener.outer.activity);
            break;
        }
    }
}
