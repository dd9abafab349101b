/*
 * Lays out favorites as image rows of three. Each list row is a horizontal LinearLayout holding
 * three square ImageViews, sized from the screen width and filled by Universal Image Loader. Every
 * cell's tag is the favorite's absolute index in the list, which the shared
 * FavoritesGridClickListener reads to open the gallery at that image.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class FavoritesGridAdapter extends BaseAdapter {
	List<Favorites> favorites;

	FragmentActivity activity;

	int itemMargin;

	int itemWidth;

	LayoutInflater inflater;

	DisplayImageOptions displayOptions;

	View.OnClickListener clickListener = new FavoritesGridClickListener(this);

	public FavoritesGridAdapter(FragmentActivity activity,List<Favorites> list) {
		this.activity = activity;
		this.favorites = list;
		
		this.inflater = LayoutInflater.from(this.activity);

		this.displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_img)
				.showImageForEmptyUri(R.drawable.default_img)
				.showImageOnFail(R.drawable.default_img)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc()
				.cacheInMemory().build();

		// The three cells in a row share the screen width minus four 4dp gaps. For example, if 4dp
		// is 8 pixels, a 720-pixel screen gives (720 - 32) / 3 = 229 pixels per square cell.
		this.itemWidth = (this.activity.getApplicationContext()
				.getResources().getDisplayMetrics().widthPixels - UIHelper.dip2px(
				this.activity, 4.0f) * 4) / 3;

		this.itemMargin = UIHelper.dip2px(this.activity, 2.0f);
	}

	public int getCount() {
		// The row count is the ceiling of size / 3: 7 favorites give 2 + 1 = 3 rows, and 6 give 2.
		if (this.favorites.size() % 3 == 0) {
			return this.favorites.size() / 3;
		}
		return 1 + this.favorites.size() / 3;
	}

	public Object getItem(int position) {
		return getRowItems(position);
	}

	private List<Favorites> getRowItems(int position) {
		int end = 3 * (position + 1);
		// Only the last row can be short. With 7 favorites, row 2 would end at 9, so end becomes 6
		// + 7 % 3 = 7 and the sublist holds one item.
		if (end > this.favorites.size()) {
			end = 3 * position + this.favorites.size() % 3;
		}
		return this.favorites.subList(3 * position, end);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView,
			ViewGroup parent) {
		List<Favorites> rowItems = getRowItems(position);
		View rowView;

		if (convertView == null) {
			// The inflated root is cast to LinearLayout below, and the three cells are built only
			// when a new row is inflated.
			rowView = this.inflater.inflate(2130903506, null);
			int k = 0;
			while (k < 3) {
				ImageView imageView = new ImageView(this.activity);

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						this.itemWidth, this.itemWidth);
				
				layoutParams.setMargins(this.itemMargin, 0,
						this.itemMargin, 0);
				imageView.setLayoutParams(layoutParams);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setTag(Integer.valueOf(3 * position + k));
				imageView.setOnClickListener(this.clickListener);
				((LinearLayout) rowView).addView(imageView);
				++k;
			}
		} else {
			rowView = convertView;
		}
		
		LinearLayout layout = (LinearLayout) rowView;
		// Tags are rewritten on every bind because a recycled row may have been built for another
		// position. Unused cells are hidden, not removed, so the row keeps its three children.
		for (int j = 0; j < 3; j++) {
			ImageView imageView = (ImageView) layout.getChildAt(j);
			if (j < rowItems.size()) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setTag(Integer.valueOf(3 * position + j));
				String imageUrl = rowItems.get(j).getImageUrl();
				imageUrl = UIHelper.getCustomImageUrl(imageUrl,
						3 | 0x1000);
				
				ImageLoader.getInstance().displayImage(imageUrl,
						imageView, displayOptions);
			} else {
				imageView.setVisibility(View.GONE);
			}
		}

		return rowView;
	}
}
