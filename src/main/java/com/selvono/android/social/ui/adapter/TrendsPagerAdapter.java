/*
 * Pager adapter that shows each gallery entity as a zoomable PhotoView page, loading the entity's
 * normal-size image URL. Each page view is tagged with its entity, which lets getItemPosition find
 * where that page belongs after the list changes. All pages share one image loader, one load
 * listener and one tap listener, and the tap listener forwards taps to the activity.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.TrendsGralleryEntity;
import com.selvono.android.social.ui.helper.ImageLoadListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片滑动展示
 * 
 * 
 */
public final class TrendsPagerAdapter extends PagerAdapter
{
	Activity activity;
	private ArrayList<TrendsGralleryEntity> entities;
	private DisplayImageOptions displayOptions;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageLoadListener loadingListener = new ImageLoadListener();
	private PhotoViewAttacher.OnViewTapListener tapListener = new PhotoTapListener(this);

	/**
	 * Casts the container to MyViewPager, so this adapter works only inside one.
	 */
	public final void destroyItem(ViewGroup container, int position,
			Object object)
	{
		((MyViewPager) container).removeView((View) object);
	}

	public final int getCount()
	{
		// A null list reports zero pages.
		if (this.entities == null)
			return 0;
		else
			return this.entities.size();
	}

	public final int getItemPosition(Object object)
	{
		int index = this.entities.indexOf(((View) object).getTag());
		// -2 is PagerAdapter.POSITION_NONE: once a page's entity is no longer in the list, indexOf
		// gives -1 and the pager destroys that page.
		if (index == -1)
		{
			return -2;
		}
		else
		{
			return index;
		}
	}
	public final Object instantiateItem(ViewGroup container, int position)
	{
		TrendsGralleryEntity entity = (TrendsGralleryEntity) this.entities.get(position);
		// Each call inflates a fresh page, attached to the container only by the addView below.
		View pageView = this.inflater.inflate(2130903361, container, false);
		PhotoView photoView = (PhotoView) pageView.findViewById(R.id.photoview);
		String imageUrl = UIHelper.getNormalUrl(entity.getImagePath());
		if (this.imageLoader != null)
			this.imageLoader.displayImage(imageUrl, photoView,
					this.displayOptions, this.loadingListener);
		// getItemPosition later looks up this tag.
		pageView.setTag(entity);
		((MyViewPager) container).addView(pageView, 0);
		photoView.setOnViewTapListener(this.tapListener);
		return pageView;
	}

	/**
	 * Pages are the views themselves, so an identity comparison is enough.
	 */
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	public TrendsPagerAdapter(Activity activity, ArrayList<TrendsGralleryEntity> entities)
	{
		this.inflater = activity.getLayoutInflater();
		// Stub, empty and failed states share one placeholder; caching is requested on disk only,
		// with RGB_565 bitmaps and exact scaling.
		this.displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(2130838516)
				.showImageForEmptyUri(2130838516)
				.showImageOnFail(2130838516)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().build();
		this.entities = entities;
		this.activity = activity;
	}
}
