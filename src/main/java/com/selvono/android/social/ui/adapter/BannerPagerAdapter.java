/*
 * Pages a ViewPager through a list of drawable resource IDs, with one inflated banner image per
 * page. instantiateItem inflates the item layout, sets its image, adds it to the container and
 * returns the page view itself as the key. That is why isViewFromObject compares by identity and
 * destroyItem removes that same view. Both methods cast the container, so it must be a
 * MyViewPager.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.List;

public final class BannerPagerAdapter extends PagerAdapter {
	private Context context;
	private List<Integer> imageResIds;

	public BannerPagerAdapter(Context context, List<Integer> imageResIds) {

		this.imageResIds = imageResIds;
		this.context = context;
	}

	@Override
	public int getCount() {
		return imageResIds.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((MyViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_banner_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.iv_bg);
		image.setImageResource(imageResIds.get(position));

		((MyViewPager) container).addView(view, 0);

		return view;

	}
}
