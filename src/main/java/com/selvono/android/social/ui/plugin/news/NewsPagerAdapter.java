/*
 * Supplies the news pager with one HomeTabFragment per entry of HouseNewsActivity.titles, created
 * by position, and uses that entry upper-cased as the page title.
 */
package com.selvono.android.social.ui.plugin.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selvono.android.social.ui.fragment.HomeTabFragment;

final class NewsPagerAdapter extends FragmentStatePagerAdapter {

	final HouseNewsActivity activity;

	public NewsPagerAdapter(final HouseNewsActivity activity,
			FragmentManager fm) {
		super(fm);

		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return HomeTabFragment.newInstance(position);
	}

	@Override  
    public CharSequence getPageTitle(int position) {  
        // The modulo keeps the index inside the titles array for any non-negative position.
        return HouseNewsActivity.titles[position% HouseNewsActivity.titles.length].toUpperCase();  
    }  
	
	@Override
	public int getCount() {
		return HouseNewsActivity.titles.length;
	}
}
