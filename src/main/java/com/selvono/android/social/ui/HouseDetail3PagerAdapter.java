/*
 * Supplies the house detail pager with a fixed list of fragments and their titles. The page count
 * is the fragment list's size. Titles come from a four-entry array of string resources, looked up
 * through the activity.
 */
package com.selvono.android.social.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvono.android.social.R;

import java.util.List;

public final class HouseDetail3PagerAdapter extends FragmentPagerAdapter {
  final HouseDetail3Activity activity;

  private List<Fragment> fragments;
  // string resource ids of the page titles
  private final int[] pageTitleIds = new int[] { R.string.nav_label_comment, R.string.nav_label_dynamic,
      R.string.nav_label_activity, R.string.property_consultant };

  public HouseDetail3PagerAdapter(HouseDetail3Activity activity, FragmentManager fm, List fragments) {
    super(fm);
    this.activity = activity;
    this.fragments = fragments;
  }

  @Override
  public CharSequence getPageTitle(int position) {
	  // Only positions 0 to 3 have titles, so the fragment list must hold at most four pages or
	  // this lookup throws.
	  return this.activity.getString(this.pageTitleIds[position]);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return (Fragment) fragments.get(position);
  }
}
