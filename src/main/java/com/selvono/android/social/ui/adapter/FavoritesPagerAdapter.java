/*
 * Supplies ViewPager pages for a list of Favorites, each page a zoomable PhotoView filled through
 * the shared Universal Image Loader instance. instantiateItem inflates a page and then takes one
 * of two paths. If the image is already in the disc cache, it displays it directly; otherwise it
 * displays it with listeners for load state and progress. It then adds the page to the container,
 * and destroyItem removes it again. One tap listener serves every page and passes taps to the
 * ChatImageCallback.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.helper.ChatImageCallback;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MMProgressBar;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public final class FavoritesPagerAdapter extends PagerAdapter {

	/**
	 * Held by reference, not copied; getCount treats null as an empty list, but instantiateItem
	 * and getItemPosition call methods on it directly.
	 */
	List<Favorites> favorites;
	LayoutInflater layoutInflater;
	DisplayImageOptions displayOptions;
	/**
	 * One instance serves every page; it reads the callback field at tap time rather than
	 * capturing it.
	 */
	private PhotoViewAttacher.OnViewTapListener tapListener = new FavoritesTapListener(this);

	ChatImageCallback callback;
	
	public FavoritesPagerAdapter(Activity activity,
			List<Favorites> favorites2, ChatImageCallback callback2) {
		super();
		this.layoutInflater = activity.getLayoutInflater();
		// RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory. EXACTLY scales the
		// decoded image down to the target view size. Disc caching is what lets the cache lookup
		// in instantiateItem find images on later visits.
		this.displayOptions = new DisplayImageOptions.Builder()
				.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		this.favorites = favorites2;
		this.activity = activity;
		this.callback = callback2;
	}

	Activity activity;
	@Override
	public int getCount() {
		return favorites == null ? 0 : favorites.size();
	}

	/**
	 * The cast means the adapter only works inside a MyViewPager; the object is the root View that
	 * instantiateItem returned.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((MyViewPager) container).removeView((View) object);
	}

	/**
	 * Returns the object's list index, or POSITION_NONE when it is not found, which makes the
	 * pager drop and rebuild that page on notifyDataSetChanged.
	 */
	@Override
	public int getItemPosition(Object object) {
		
	    int index = favorites.indexOf (object);
	    
	    if (index == -1)
	        return POSITION_NONE;
	    else
	        return index;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Favorites imgPath = favorites.get(position);
		String imagePath = imgPath.getImageUrl();
		View view = layoutInflater.inflate(R.layout.item_pager_favorite, container, false);
		PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
		
		View contentView = view.findViewById(R.id.load_succeed);
		View loadingView = view.findViewById(R.id.load_loading);
		View errorView = view.findViewById(R.id.load_error);
		
		MMProgressBar indicator = (MMProgressBar) view.findViewById(R.id.load_progress);
		ImageView imageView = (ImageView)view.findViewById(R.id.j_img);
		// 通过缓存查找是否图片已存在
		File file = ImageLoader.getInstance()
				.getDiscCache().get(UIHelper.getNormalUrl(imagePath)).getAbsoluteFile();
		// The lookup key is the normalised URL, the same one passed to displayImage. On a hit, the
		// content view is shown at once and the progress and state listeners are skipped.
		if (file != null && file.exists()){
			loadingView.setVisibility(View.GONE);
			errorView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(imagePath), photoView, displayOptions);
		}else{
			// On a miss, the state listener gets the three state views, the raw unnormalised path
			// and the j_img view. The progress listener drives the MMProgressBar.
			ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(imagePath), photoView,
					displayOptions, new ImageLoadStateListener(this,
							loadingView, errorView, contentView, imagePath, imageView), new ImageProgressListener(this, indicator));
		}

		((MyViewPager) container).addView(view, 0);
		// The page was added at index 0 of the container just above. Its position is kept as the
		// PhotoView's tag.
		photoView.setOnViewTapListener(tapListener);
		photoView.setTag(position);
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages are keyed by their inflated root View, so identity comparison is enough.
		return arg0 == arg1;
	}
}
