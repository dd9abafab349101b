/*
 * Feeds a grid of at most three square thumbnails from a list of image URLs. The constructor
 * computes one side length from the screen width. getView sizes each image to it and loads a
 * resized URL through the given ImageLoader. When more than three images exist, the last cell
 * shows the total count. getTotalWidth adds the same side length and 5dp gaps to give the row's
 * full width. All images share one AlbumCircleClickListener.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class ImageGridAdapter2 extends BaseAdapter {
	ArrayList<String> imageUrls;
	Activity activity;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	int imageSize;
	View.OnClickListener itemClickListener;

	public ImageGridAdapter2(ArrayList<String> imageList, Activity activity,
			ImageLoader imageLoader) {
		this.itemClickListener = new AlbumCircleClickListener(this);
		this.imageUrls = imageList;
		this.activity = activity;
		this.imageLoader = imageLoader;
		this.displayOptions = UIHelper.getNormalImageSmallOptions();
		// Side length is (screen width - 4 x the action_bar_height_4_mian dimension) / 3, minus
		// 5dp. For example, a 1080px screen, a 48px dimension and 5dp = 15px give (1080 - 192) / 3
		// = 296, then 281px.
		this.imageSize = (int) ((UiUtils.getScreenWidth(this.activity) - this.activity
				.getResources().getDimension(R.dimen.action_bar_height_4_mian)
				* 4.0f) / 3.0f)
				- UIHelper.dip2px(this.activity, 5.0f);
	}

	@Override
	public int getCount() {
		// Caps the grid at three cells. Images beyond that are only counted in the last cell's
		// text.
		return imageUrls.size() <= 3 ? imageUrls.size() : 3;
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
	public View getView(int position, View view, ViewGroup parent) {
		AlbumViewHolder2 viewHolder = null;
		if (view == null) {
			viewHolder = new AlbumViewHolder2(this);
			view = LayoutInflater.from(this.activity).inflate(
					R.layout.item_grid_image, null);
			viewHolder.image = (ImageView) view.findViewById(R.id.item_grid_image);
			viewHolder.text =(TextView) (view.findViewById(R.id.item_grid_text));
			view.setTag(viewHolder);
		} else {
			viewHolder = (AlbumViewHolder2) view.getTag();
		}
		// The position tag is rewritten on every bind, so a reused cell always carries its current
		// position.
		viewHolder.image.setTag(Integer.valueOf(position));
		android.view.ViewGroup.LayoutParams layoutParams = viewHolder.image
				.getLayoutParams();
		// The size is set on each bind because reused views keep whatever layout params they had.
		layoutParams.height = this.imageSize;
		layoutParams.width = this.imageSize;
		viewHolder.image.setLayoutParams(layoutParams);
		this.imageLoader.displayImage(
				UIHelper.getCustomImageUrl(this.imageUrls.get(position),
						4097), viewHolder.image,
				this.displayOptions);
		viewHolder.image.setOnClickListener(itemClickListener);
		// Seven URLs give 3 cells: cell 2 shows the count message with 7, and cells 0 and 1 hide
		// their text. With 2 URLs, no cell shows text.
		if (position == getCount() - 1) {
			if (this.imageUrls.size() > 3) {
				viewHolder.text.setVisibility(View.VISIBLE);
				viewHolder.text.setText(this.activity.getString(R.string.dynamic_images_count,
						new Object[] { Integer.valueOf(this.imageUrls.size()) }));
			} else {
				viewHolder.text.setVisibility(View.GONE);
			}
		} else {
			viewHolder.text.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * For n cells this is n sides plus n - 1 gaps. For example, 3 cells of 281px with 15px gaps
	 * give 873px.
	 */
	public final int getTotalWidth() {
		return (getCount() * this.imageSize)
				+ ((getCount() - 1) * UIHelper.dip2px(this.activity, 5.0f));
	}

}
