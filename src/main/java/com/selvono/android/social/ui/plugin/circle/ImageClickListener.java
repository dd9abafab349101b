/*
 * Opens AlbumCircleActivity when a grid image is tapped. It passes the URLs of every image in the
 * adapter, in list order, with the tapped position.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.entity.DynamicCommentImageEntity;
import com.selvono.android.social.ui.AlbumCircleActivity;

import java.util.ArrayList;

/**
* 单击图片的点击事件
*/
final class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;

    ImageClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position is the tag that ImageGridAdapter.getView sets on each item view, so it
        // indexes adapter.images.
        Integer position = (Integer) view.getTag();

        ArrayList<String> imageUrls = new ArrayList<String>();
        for (DynamicCommentImageEntity image : adapter.images) {
            imageUrls.add(image.getImageUrl());
        }

        AlbumCircleActivity.startWithPosition(adapter.activity, imageUrls, position);
    }
}
