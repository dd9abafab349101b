/*
 * Pages through a house's gallery images. Each page inflates a gallery item, loads the image's
 * normal-size URL into it and adds it to the pager, and a click opens the full album. The page
 * View is itself the object returned from instantiateItem. That is why isViewFromObject compares
 * by identity and destroyItem removes the object as a view. The container is cast to MyViewPager,
 * so this adapter works only inside that pager.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.List;

public final class HouseImagePagerAdapter extends PagerAdapter {

	List<HouseDetailItemLoupanImages> images;
	ImageLoader imageLoader; 
	DisplayImageOptions imageOptions;
	Activity activity;
	/**
	 * ImageClickListener reads the house's complete image list from here to fill the album.
	 */
	HouseDetail houseDetail;
	
	LayoutInflater inflater;
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View view = inflater.inflate(R.layout.gallery_item, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.gallery_item_image);
		imageLoader.displayImage(UIHelper.getNormalUrl(images.get(position).getImage()), imageView, imageOptions);
		((MyViewPager) container).addView(view, 0);
		// The listener keeps this page's position, which it uses to look up the clicked image's
		// id.
		imageView.setOnClickListener(new ImageClickListener(this, position));
		return view;
	}

	public HouseImagePagerAdapter(Activity activity, List<HouseDetailItemLoupanImages> images,HouseDetail houseDetail) {
		this.activity = activity;
		this.images = images;
		imageLoader = ImageLoader.getInstance();
		inflater = activity.getLayoutInflater();
		imageOptions = UIHelper.getNormalImageOptions();
		this.houseDetail=houseDetail;
	}

	public final int getCount() {
		return images.size();
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public final int getItemPosition(Object object) {
		int index = images.indexOf(object);
		return (index == -1) ? PagerAdapter.POSITION_NONE : index;
	}

	public final void destroyItem(ViewGroup container, int position,
			Object object) {

		((MyViewPager) container).removeView((View) object);
	}
}
