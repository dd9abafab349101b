/*
 * Supplies zoomable photo pages to a MyViewPager, one page per URL. instantiateItem inflates a
 * page layout. If the disc cache already holds the normal-size image it shows it at once;
 * otherwise it starts a load whose PhotoLoadingListener2 and PhotoProgressListener2 drive the
 * page's loading, failed and complete layers and its progress bar. Those helpers read
 * displayOptions and tapCallback from this adapter. Taps on any page go through one shared
 * PhotoTapListener3.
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
import com.selvono.android.social.ui.helper.ChatImageCallback;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MMProgressBar;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片滑动适配器
 */
public final class PhotoPagerAdapter3 extends PagerAdapter {

	/**
	 * One instance is shared by all pages. It reads tapCallback only when a tap arrives, so the
	 * callback assigned later in the constructor is still seen.
	 */
	private PhotoViewAttacher.OnViewTapListener tapListener = new PhotoTapListener3(
			this);
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	List<String> imageUrls;
	LayoutInflater inflater;
	ChatImageCallback tapCallback;

	Activity activity;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String photoPath = imageUrls.get(position);

		View imageLayout = inflater.inflate(2130903362,
				container, false);
		PhotoView imageView = (PhotoView) imageLayout
				.findViewById(R.id.photoview);
		final View completeLay = imageLayout
				.findViewById(2131231299);
		final View progress = imageLayout
				.findViewById(2131231300);
		final View failLay = imageLayout
				.findViewById(2131231305);
		MMProgressBar spinner = (MMProgressBar) imageLayout
				.findViewById(2131231302);
		ImageView retry = (ImageView) imageLayout
				.findViewById(2131231301);
		// The disc cache is looked up by the normal-size URL, the same key that displayImage loads
		// below.
		File normalFile = ImageLoader.getInstance().getDiscCache().get(UIHelper.getNormalUrl(photoPath)).getAbsoluteFile();
		if(normalFile != null && normalFile.exists()) {  
			// 大图已缓存时直接显示
			progress.setVisibility(View.GONE);
			failLay.setVisibility(View.GONE);
			completeLay.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(photoPath), imageView,displayOptions );
		} else {
		
			// The retry ImageView is passed to the listener as the target for the small preview
			// shown while this load runs.
			ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(photoPath), imageView, displayOptions,
				new PhotoLoadingListener2(this, progress, failLay, completeLay,
						photoPath, retry), new PhotoProgressListener2(this,
						spinner));
		}

		((MyViewPager) container).addView(imageLayout, 0);
		imageView.setOnViewTapListener(tapListener);
		return imageLayout;
	}

	public PhotoPagerAdapter3(Activity activity, List<String> imageUrls,
			ChatImageCallback tapCallback) {
		inflater = activity.getLayoutInflater();

		// Only disc caching is requested and no placeholder images are set, so a page stays blank
		// until a bitmap arrives.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		this.imageUrls = imageUrls;
		this.activity = activity;
		this.tapCallback = tapCallback;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of an exception.
		return imageUrls == null ? 0 : imageUrls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((MyViewPager) container).removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		int index = imageUrls.indexOf(object);
		return index == -1 ? PagerAdapter.POSITION_NONE : index;
	}
}
