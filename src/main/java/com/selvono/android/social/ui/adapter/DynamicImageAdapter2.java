/*
 * Lays out a dynamic's images as list cells. getView sizes each ShiftyImageView to fit the
 * available width, tags it with its position and loads the normal-size URL. All cells share one
 * click listener and one long-click listener; these read the position tag and go back through the
 * adapter's activity and dynamic fields to open the viewer or to offer saving the image as a
 * favorite.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.model.entity.DynamicNewestImageEntity;
import com.selvono.android.social.ui.base.ShiftyImageView;
import com.selvono.android.social.ui.utils.UIHelper;

public final class DynamicImageAdapter2 extends BaseAdapter
{
	FragmentActivity activity;
	DynamicKuaiDiDaoGou dynamic;
	ImageLoader imageLoader;
	private int imageWidth;
	DisplayImageOptions displayOptions;
	View.OnLongClickListener longClickListener;
	View.OnClickListener clickListener;

	public DynamicImageAdapter2(FragmentActivity activity,
		DynamicKuaiDiDaoGou dynamic) {
		this.imageLoader = ImageLoader.getInstance();
		this.longClickListener = new ImageLongClickListener(this);
		this.clickListener = new ImageClickListener3(this);
		this.activity = activity;
		this.dynamic = dynamic;
		// The available width is the screen width minus twice the left padding dimension, for
		// example 1080 − 2 × 30 = 1020 pixels.
		this.imageWidth = (int) (UiUtils.getScreenWidth(this.activity) - 2.0f
			* this.activity.getResources().getDimension(
				R.dimen.dynamiccontent_left_padding));
		this.displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.muying_image_default).showImageForEmptyUri(
				R.drawable.muying_image_default).showImageOnFail(
				R.drawable.muying_image_default).bitmapConfig(
				Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
			.considerExifParams(true).cacheOnDisc().cacheInMemory().build();
	}

	@Override
	public final int getCount() {
		return this.dynamic.getKuaiXunImages().size();
	}

	@Override
	public final Object getItem(int position) {
		// Cells are identified by their position tag rather than by item or id.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		String imageUrl = this.dynamic.getKuaiXunImages().get(position)
			.getImageUrl();
		ShiftyImageView mImageView = null;
		DynamicNewestImageEntity curImage = this.dynamic.getKuaiXunImages()
			.get(position);
		// Size is set on every bind, so a recycled view takes the size of the image it now shows.
		if (convertView == null) {
			mImageView = new ShiftyImageView(this.activity);
			mImageView.setFocusable(true);
			mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			mImageView = (ShiftyImageView) convertView;
		}
		// Wider images are scaled down with their aspect ratio kept: a 2040 × 1000 image at width
		// 1020 gets height 1000 × 1020 / 2040 = 500. Multiplying before dividing keeps integer
		// precision.
		if (curImage.getImageWidth() > this.imageWidth) {
			int reHeight = curImage.getImageHeight() * this.imageWidth
				/ curImage.getImageWidth();
			mImageView.setLayoutParams(new AbsListView.LayoutParams(
				this.imageWidth, reHeight));
			// The entity is updated to the scaled size, so later binds of the same image take the
			// else branch with the stored values.
			curImage.setImageHeight(reHeight);
			curImage.setImageWidth(this.imageWidth);
		} else {
			// Images no wider than the available width keep their own size and are not upscaled.
			mImageView.setLayoutParams(new AbsListView.LayoutParams(curImage
				.getImageWidth(), curImage.getImageHeight()));
		}
		// The shared listeners read this tag to learn which image was touched.
		mImageView.setTag(position);
		mImageView.setOnClickListener(this.clickListener);
		mImageView.setOnLongClickListener(this.longClickListener);
		String url = UIHelper.getNormalUrl(imageUrl);
		this.imageLoader.displayImage(url, mImageView, this.displayOptions);
		return mImageView;
	}
}
