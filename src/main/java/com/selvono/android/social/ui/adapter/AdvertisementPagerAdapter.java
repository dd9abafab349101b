/*
 * Supplies the pages of an ad carousel. Each page is a full-width ImageView that loads the image
 * URL of an AdvertisementEntity or CircleAdsEntity through the shared ImageLoader. The created
 * view is itself the page key, so instantiateItem, destroyItem and isViewFromObject all work on
 * the same object. The container must be a MyViewPager, or the casts fail. The bound item is
 * stored as the view's tag before the click listener is attached.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleAdsEntity;
import com.selvono.android.social.ui.entity.AdvertisementEntity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.List;

public final class AdvertisementPagerAdapter<T> extends PagerAdapter {
	private List<T> items;
	private DisplayImageOptions displayOptions;
    FragmentActivity activity;

	public AdvertisementPagerAdapter(FragmentActivity activity, List<T> items) {
        this.activity = activity;
		this.items = items;
		// One placeholder drawable covers loading, an empty URI and a failed load. RGB_565 keeps
		// two bytes per pixel with no alpha, and results are cached in memory and on disc.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.a_default_advertisement)
				.showImageForEmptyUri(R.drawable.a_default_advertisement)
				.showImageOnFail(R.drawable.a_default_advertisement)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
				.cacheOnDisc(true).build();
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		T item = items.get(position);

		ImageView iv = new ImageView(activity.getApplicationContext());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		iv.setLayoutParams(params);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);

		// Items of any other type get no image request, so their page is left without an image.
		if (item instanceof AdvertisementEntity) {
			AdvertisementEntity adItem = (AdvertisementEntity) item;
			ImageLoader.getInstance().displayImage(
					UIHelper.getNormalUrl(adItem.getImageUrl()), iv,
					displayOptions, null);
		} else if (item instanceof CircleAdsEntity) {
			CircleAdsEntity circleItem = (CircleAdsEntity) item;
			ImageLoader
					.getInstance()
					.displayImage(
							UIHelper.getNormalUrl(circleItem
									.getImageUrl()), iv, displayOptions, null);
		}

		iv.setTag(item);
		iv.setOnClickListener(new AdClickListener(this));
		((MyViewPager) container).addView(iv, 0);
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((MyViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
