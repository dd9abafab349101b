/*
 * Opens AlbumCircleActivity on tap, passing the grid's full list of image paths under "datas" and
 * the tapped index under "position", so the viewer starts at that image.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.AlbumCircleActivity;

import java.util.ArrayList;

final class ImagePreviewListener implements android.view.View.OnClickListener
{

    private final int position;
    final ImageGridLayout owner;

    ImagePreviewListener(ImageGridLayout imagegridlayout, int position)
    {
        super();
        owner = imagegridlayout;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(owner.context, AlbumCircleActivity.class);
        // The owner's imagePaths is read at click time, so the viewer receives the paths as they
        // are when the tap happens.
        intent.putStringArrayListExtra("datas", (ArrayList)owner.imagePaths);
        intent.putExtra("position", position);
        owner.context.startActivity(intent);
    }
}
