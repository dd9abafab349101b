/*
 * Shows label images in a grid-style list, loading each one through Universal Image Loader into a
 * square ImageView. The items are held as an array copied from the given collection, and
 * replaceItems swaps in a new copy and redraws. An item whose tag is "add" shows the add-button
 * drawable and carries the "add" tag on its view, so click handling can tell it apart from real
 * images.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.LabelImage;

import java.util.Collection;

/**
 * 标签内图片浏览适配器
 */
public final class LabelImageAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Side length in pixels from the label_image_size dimension, truncated to int when used as the
	 * view size.
	 */
	private float imageSize;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Each element is a LabelImage and is cast back in getView.
	 */
	private Object[] items;

	public LabelImageAdapter(Context context, Collection<LabelImage> items) {
		this.context = context;
		imageLoader =  ImageLoader.getInstance();
		this.items = items.toArray();
		imageSize = context.getResources().getDimension(R.dimen.label_image_size);

		
		// The placeholder shows while loading, for an empty URI and on failure, and loaded images
		// are cached on disc.
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.image_place_holder)
		.showImageForEmptyUri(R.drawable.image_place_holder)
		.showImageOnFail(R.drawable.image_place_holder).bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
		.cacheOnDisc().build();

	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position, not the LabelImage.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		LabelImage image = (LabelImage)items[position];

		ImageView iv;
		// A recycled view is reused as is, so its size and scale type stay as they were first set.
		if (view == null) {
			iv = new ImageView(context);
			iv.setLayoutParams(new AbsListView.LayoutParams((int)imageSize, (int)imageSize));
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			iv = (ImageView) view;
		}
		if (image.getTag() != null && image.getTag().equals("add")) {
			iv.setTag("add");
			loadImage("drawable://" + R.drawable.label_btn, iv);
		} else {
			// The tag is cleared because a recycled view may still carry "add" from an earlier
			// row.
			iv.setTag(null);
			loadImage(image.getUri(), iv);
		}

		return iv;
	}



	public final void replaceItems(Collection<LabelImage> items) {
		this.items = items.toArray();
		notifyDataSetChanged();
	}

	
	private void loadImage(String url,ImageView imageView){
		// Loading is skipped if the loader is null.
		if(imageLoader!=null){
			imageLoader.displayImage(url, imageView, displayOptions);
		}
	}
}
