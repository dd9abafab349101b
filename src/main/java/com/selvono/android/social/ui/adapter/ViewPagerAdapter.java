/*
 * Pages through a fixed list of views built by the caller. instantiateItem adds the view at a
 * position to the container and returns that view itself as the page key, so isViewFromObject is
 * an identity check. destroyItem removes the same view, so views are reused and never rebuilt.
 */
package com.selvono.android.social.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewPagerAdapter extends PagerAdapter {

	// 界面列表
	private ArrayList<View> views = null;

	/**
	 * The Constructor of ViewPagerAdapter
	 * 
	 * @param views
	 */
	public ViewPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));

	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		container.addView(views.get(position), 0);
		return views.get(position);

	}

	@Override
	public int getCount() {

		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

}
