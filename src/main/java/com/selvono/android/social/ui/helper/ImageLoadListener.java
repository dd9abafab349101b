/*
 * Image-loader listener that keeps each ImageView at CENTER_INSIDE and fades an image in for 500
 * ms only the first time its URI completes. The URIs already faded sit in a static synchronized
 * list shared by all instances. The fade therefore happens once per URI across every instance.
 */
package com.selvono.android.social.ui.helper;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ImageLoadListener extends SimpleImageLoadingListener {

	/**
	 * 已经做过淡入动画的图片地址，同一张图片只做一次淡入
	 */
	static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
	
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if(loadedImage != null) {
			ImageView imageview = (ImageView) view;
			imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// This lookup walks the linked list, so its cost grows with the number of URIs stored.
			boolean isFirstDisplay = !displayedImages.contains(imageUri);
			if(isFirstDisplay) {
				FadeInBitmapDisplayer.animate(imageview, 500);	//最后一个是动画时间
				displayedImages.add(imageUri);
			}
		}
	}
	
	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		ImageView uri = (ImageView) view;
		uri.setScaleType(ImageView.ScaleType.CENTER_INSIDE);// 在它没下载完成时用图片缩放就是原来的比例
	}
	
}
