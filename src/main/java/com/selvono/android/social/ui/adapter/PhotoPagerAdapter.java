/*
 * Pages through preview images, one page per BgImageEntity. Each page is inflated fresh, shows a
 * small thumbnail at once and loads the normal-size image into a zoomable PhotoView, with a
 * ThumbnailLoadingListener given the spinner and both views to follow that load. Taps on any page
 * go to one shared PhotoViewTapListener built with this adapter. The container must be a
 * MyViewPager, since pages are added and removed through that cast.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.BgImageEntity;
import com.selvono.android.social.ui.helper.ChatImageCallback;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览Adapter
 * 
 */
public final class PhotoPagerAdapter extends PagerAdapter {

	Activity activity;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;

	LayoutInflater inflater;

	List<BgImageEntity> images;

	public PhotoPagerAdapter(Activity activity, List<BgImageEntity> images,ChatImageCallback actionCallback) {
		inflater = activity.getLayoutInflater();
		// Shared by the thumbnail and full-size loads; disc caching only, with RGB_565 bitmaps
		// scaled exactly.
		options = new DisplayImageOptions.Builder().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		this.images = images;
		this.activity = activity;
		this.actionCallback = actionCallback;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages, so the pager never asks for a page.
		return images == null ? 0 : images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		BgImageEntity image = images.get(position);
		String imageUrl = image.getImage();

		// Inflated without attaching, then added by hand so the page can be placed at index 0 of
		// the container.
		View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);

		PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.zoom);
		ImageView thumbView = (ImageView) imageLayout.findViewById(R.id.image);
		final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
		
		// The small image loads first so the page shows something while the normal-size one is
		// fetched.
		imageLoader.displayImage(UIHelper.getSmallUrl(imageUrl, true), thumbView, options);
		String origPath = UIHelper.getNormalUrl(imageUrl);
		if (imageLoader != null) {
			imageLoader.displayImage(origPath, imageView, options, new ThumbnailLoadingListener(this, spinner, imageView, thumbView));
		}
		
		((MyViewPager) container).addView(imageLayout, 0);

		// 设置点击图片的事件
		imageView.setOnViewTapListener(tapListener);

		// The page view itself is the key object, which isViewFromObject and destroyItem rely on.
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((MyViewPager) container).removeView((View) object);
	}

	// ==========================图片预览View事件========================================

	private PhotoViewAttacher.OnViewTapListener tapListener = new PhotoViewTapListener(this);

	ChatImageCallback actionCallback;

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Matches by identity because instantiateItem returns the page view as its key.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Objects passed in are page views; any not found in images yields POSITION_NONE, which
		// makes the pager destroy and rebuild that page on notifyDataSetChanged.
		int position = images.indexOf(object);
		return position == -1 ? POSITION_NONE : position;
	}
}
