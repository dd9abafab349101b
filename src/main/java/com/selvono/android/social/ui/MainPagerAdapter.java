/*
 * Supplies the main screen's fragments to a pager from a list given at construction, so the page
 * count follows the size of that list.
 */
package com.selvono.android.social.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvono.android.social.R;

import java.util.List;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;
    private List<Fragment> fragments;
    /**
     * There is one title resource per page. With four entries, titles exist only for positions 0
     * to 3.
     */
    private final int[] titles = { R.string.app_name, R.string.app_name, R.string.app_name, R.string.app_name };

    public MainPagerAdapter(MainActivity activity, FragmentManager fm,
                            List<Fragment> fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The resource id is resolved to text through the activity, so titles follow its current
        // locale.
        return this.activity.getString(this.titles[position]);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
