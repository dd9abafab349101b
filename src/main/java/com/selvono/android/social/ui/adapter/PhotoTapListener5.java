/*
 * Reacts to a tap anywhere on a photo by asking the owning ImagePagerAdapter4's operateListener to
 * toggle its controls. Nothing happens when no operateListener is set.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

final class PhotoTapListener5 implements OnViewTapListener
{
    final ImagePagerAdapter4 owner;
    
    PhotoTapListener5(ImagePagerAdapter4 owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onViewTap(View view, float x, float y)
    {
        if (this.owner.operateListener != null)
        {
            this.owner.operateListener.onToggleControls();
        }
    }
};
