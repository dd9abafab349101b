/*
 * On a long press of a photo, asks the outer ImagePagerAdapter4 to show its operation dialog,
 * passing a save listener bound to this PhotoView.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoView;

final class PhotoLongClickListener implements View.OnLongClickListener
{
    private final PhotoView photoView;
    final ImagePagerAdapter4 outer;

    PhotoLongClickListener (ImagePagerAdapter4 outer, PhotoView photoView)
    {
        this.outer = outer;
        this.photoView = photoView;
    }

    @Override
    public boolean onLongClick (View view)
    {
        outer.showOperateDialog (new PhotoSaveClickListener(this, photoView));
        // Returning true consumes the long press.
        return true;
    }
}
