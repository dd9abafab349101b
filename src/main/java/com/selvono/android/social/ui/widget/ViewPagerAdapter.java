/*
 * Pages through a fixed list of pre-built views. Each page object is the view itself, so
 * isViewFromObject is an identity check. Instantiating a page adds its view to the pager, and
 * destroying a page removes it. The activity is stored but not read here.
 */
package com.selvono.android.social.ui.widget;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {

	private FragmentActivity activity;
	private List<View> views;

	public ViewPagerAdapter(FragmentActivity activity, List<View> views) {
		super();
		this.activity = activity;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		
		return view == object;
	}
	
	@Override
	public Object instantiateItem(View container, int index) {
		
		((ViewPager)container).addView(views.get(index), 0);
		// Returning the view itself is what lets the identity check in isViewFromObject match the
		// page.
		return views.get(index);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView(views.get(position));
	}
}
