/*
 * Image-loader listener that shows the image with CENTER_INSIDE while it loads and switches the
 * view to CENTER_CROP once a bitmap arrives. A null bitmap leaves CENTER_INSIDE. The view passed
 * in must be an ImageView.
 */
package com.selvono.android.social.ui.helper;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

public final class ImageDisplayListener extends SimpleImageLoadingListener {

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView uri = (ImageView) view;
			uri.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	}
	
	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		ImageView uri = (ImageView) view;
		uri.setScaleType(ImageView.ScaleType.CENTER_INSIDE);// 在它没下载完成时用图片缩放就是原来的比例
	}

}
