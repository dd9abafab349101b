/*
 * Supplies ViewPager pages that each show one LabelImage URI in a zoomable PhotoView, loaded
 * through the shared Universal Image Loader. Pages are inflated views added to and removed from a
 * MyViewPager. A tap on the photo of any page finishes the host activity.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.helper.ImageLoadListener;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public final class LabelImagePagerAdapter extends PagerAdapter {
	private ArrayList<LabelImage> images = null;
	private LayoutInflater layoutInflater;
	private DisplayImageOptions displayOptions;
	/**
	 * One listener instance is passed to every displayImage call across all pages.
	 */
	private ImageLoadListener imageListener = new ImageLoadListener();
	private ImageLoader imageLoader;
	Activity activity;	

	
	public LabelImagePagerAdapter(Context context, Activity activity2,
			ArrayList<LabelImage> images) {
		this.activity = activity2;
		imageLoader = ImageLoader.getInstance();
		layoutInflater = LayoutInflater.from(context);
		// The same default_image is shown while loading, for an empty URI and on failure, so each
		// of those states has a placeholder. considerExifParams applies the image's EXIF
		// orientation when decoding.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_image)
				.showImageForEmptyUri(R.drawable.default_image)
				.showImageOnFail(R.drawable.default_image)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.considerExifParams(true)
				.cacheOnDisc().build();
		this.images = images;
	}
	
	@Override
	public int getCount() {
		return images == null ? 0 : images.size();
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((MyViewPager) container).removeView((View) object);
	}
	
	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		LabelImage entity = images.get(position);
		View imageLayout = layoutInflater.inflate(R.layout.item_pager_image, view, false);
		PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);	
		// A new listener is made per page, but each one only holds this adapter and acts on its
		// activity.
		PhotoTapFinishListener listener = new PhotoTapFinishListener(this);
		imageView.setOnPhotoTapListener(listener);
		String imageUrl = entity.getUri();
		// imageLoader is set from getInstance in the constructor, so this only skips loading if
		// that returned null.
		if (imageLoader != null){
			imageLoader.displayImage(imageUrl, imageView, displayOptions, imageListener);
		}
		((MyViewPager) view).addView(imageLayout, 0);
		return imageLayout;
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public int getItemPosition(Object object) {
	    // Objects missing from the list yield POSITION_NONE, so the pager recreates those pages on
	    // notifyDataSetChanged.
	    int index = images.indexOf (object);
	    
	    if (index == -1)
	        return POSITION_NONE;
	    else
	        return index;
	}
	
}
