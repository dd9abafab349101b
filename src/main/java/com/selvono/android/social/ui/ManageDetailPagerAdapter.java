/*
 * Provides the four tabs of the house detail management screen. Each tab is a new fragment built
 * from the activity's houseDetail at the moment the pager asks for it, so that field must be set
 * before the pager is used.
 */
package com.selvono.android.social.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selvono.android.social.ui.fragment.HistoryPriceFragment;
import com.selvono.android.social.ui.fragment.HouseDescriptionFragment;
import com.selvono.android.social.ui.fragment.HouseDetailEditFragment;
import com.selvono.android.social.ui.fragment.MapTabFragment;

final class ManageDetailPagerAdapter extends FragmentStatePagerAdapter {
    final ManageDetailActivity activity;

    ManageDetailPagerAdapter(ManageDetailActivity activity,
                             FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {

        // The count is fixed at four to match the cases in getItem.
        return 4;
    }

    @Override
    public final Fragment getItem(int position) {
        // The fragment stays null for any position outside 0 to 3.
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new HouseDetailEditFragment(this.activity.houseDetail);
                break;
            case 1:
                fragment = new HouseDescriptionFragment(this.activity.houseDetail);
                break;
            case 2:
                fragment = new MapTabFragment(this.activity.houseDetail);
                break;
            case 3:
                // Only the history price tab also receives the activity itself.
                fragment = new HistoryPriceFragment(this.activity.houseDetail,
                        this.activity);
                break;
        }

        return fragment;
    }
}
