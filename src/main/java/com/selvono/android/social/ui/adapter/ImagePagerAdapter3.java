/*
 * Pages a fixed list of prebuilt ImageViews in a ViewPager and loads the URL at the same index
 * into each page when the page is instantiated. pages and imageUrls are parallel lists. The page
 * count comes from pages, so imageUrls needs at least as many entries. Pages are added to and
 * removed from the container but never rebuilt, and no pager state is saved or restored.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public final class ImagePagerAdapter3 extends PagerAdapter {
	
	private Activity activity; 
	/**
	 * Public, so callers can reach the list directly. instantiateItem casts each entry to
	 * ImageView, so the list must hold ImageViews.
	 */
	public List<View> pages;
	private List<String> imageUrls;
	@Override
	public void destroyItem(View container, int position, Object object) { 
		
		((ViewPager) container).removeView((View)object);
	}

	@Override
	public void finishUpdate(View container) {
		
	}

	@Override
	public int getCount() {
		
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position), 0);
		ImageView view = (ImageView) pages.get(position);
		// A new options object is built on every call. It shows one placeholder while loading and
		// another for an empty URI or a failed load, and it caches on disc only.
		ImageLoader.getInstance().displayImage(imageUrls.get(position), view, new DisplayImageOptions.Builder()
	      .showStubImage(2130838649)
	      .showImageOnLoading(2130838649)
	      .showImageForEmptyUri(2130838648)
	      .showImageOnFail(2130838648)
	      .imageScaleType(ImageScaleType.EXACTLY)
	      .bitmapConfig(Bitmap.Config.RGB_565)
	      .cacheOnDisc(true)
	      .build());
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
		
	}

	@Override
	public Parcelable saveState() {
		
		return null;
	}

	@Override
	public void startUpdate(View container) {
		
	}
	
	public ImagePagerAdapter3(Activity activity, List<View> views, List<String> imageUrls) {
		
		this.pages = views;
		this.imageUrls = imageUrls;
		this.activity = activity;
	}
}
