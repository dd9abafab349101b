/*
 * Shows a list of images, each in a ShiftyImageView sized to fit a maximum width. The constructor
 * fixes that width and builds one set of image loader options used for every item. getView sizes
 * each view from the image's stored dimensions, tags it with its position and attaches the shared
 * click and long-click listeners. Those listeners read back the adapter's images and activity.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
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
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicCommentImageEntity;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.ShiftyImageView;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	DisplayImageOptions displayOptions;
	private boolean readOnly;
	ArrayList<DynamicCommentImageEntity> images;
	ImageLoader imageLoader;
	Activity activity;
	int imageWidth;
	private Dynamic dynamic;

	public ImageGridAdapter(Activity activity,
			ArrayList<DynamicCommentImageEntity> images, int imageWidth,
			Dynamic dynamic, boolean readOnly) {
		this.activity = activity;
		this.readOnly = readOnly;
		this.images = images;
		this.dynamic = dynamic;
		this.imageLoader = ImageLoader.getInstance();
		// One resource id stands in while loading, for an empty URI and on failure. RGB_565,
		// EXACTLY scaling and caching in memory and on disc apply to every load.
		this.displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(2130840409)
				.showImageForEmptyUri(2130840409)
				.showImageOnFail(2130840409)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true)
				.cacheOnDisc().cacheInMemory().build();
		// A width of zero or less means none was given. The full screen width less SmallPadding on
		// both sides is used instead.
		if (imageWidth > 0) {
			this.imageWidth = imageWidth;
		} else {
			this.imageWidth = (int) (UiUtils.getScreenWidth(activity) - 2 * activity
					.getResources()
					.getDimension(R.dimen.SmallPadding));
		}
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShiftyImageView itemView;
		DynamicCommentImageEntity image = images.get(position);
		// Size is set on every bind, so a recycled convertView takes the size of the image it now
		// shows.
		if (convertView == null) {
			itemView = new ShiftyImageView(activity);
			itemView.setFocusable(true);
			itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			itemView = (ShiftyImageView) convertView;
		}

		// An image wider than imageWidth is scaled down keeping its aspect ratio, and the scaled
		// size is written back into the entity. Example: 1600x1200 with imageWidth 800 gives
		// 1200*800/1600 = 600; multiplying before dividing keeps integer precision. A narrower
		// image keeps its own size.
		if (image.getImageWidth() > imageWidth) {
			int imageHeight = image.getImageHeight() * imageWidth
					/ image.getImageWidth();
			itemView.setLayoutParams(new AbsListView.LayoutParams(
					imageWidth, imageHeight));
			image.setImageHeight(imageHeight);
			image.setImageWidth(imageWidth);
		} else {
			itemView.setLayoutParams(new AbsListView.LayoutParams(image
					.getImageWidth(), image.getImageHeight()));
		}

		// ImageClickListener reads this tag back as the index into images.
		itemView.setTag(position);

		itemView.setOnClickListener(itemClickListener);
		itemView.setOnLongClickListener(itemLongClickListener);
		imageLoader.displayImage(
				UIHelper.getNormalUrl(images.get(position).getImageUrl()),
				itemView, displayOptions);
		return itemView;
	}

	/**
	 * One instance of each listener is shared by every item view of this adapter; they tell items
	 * apart only by the view tag.
	 */
	View.OnClickListener itemClickListener = new ImageClickListener(this);

	// 长按item的点击事件
	View.OnLongClickListener itemLongClickListener = new ImageLongClickListener(
			this);

}
