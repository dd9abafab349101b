/*
 * Handles the result of the advertisement request. On success it stores the response in the static
 * MainActivity.searchHouseResults, shows those advertisements on the fragment and then calls
 * showOperateMenu2; a failure is ignored.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.entity.AdvertisementWrapper;

import com.selvono.android.social.model.face.Callback;

final class AdvertisementLoadCallback implements Callback {

    AdvertisementLoadCallback(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSucceed(Object data) {
        AdvertisementWrapper adwWrapper = (AdvertisementWrapper) data;
        // Set before display, so other code that reads this static field sees the list the
        // fragment shows.
        MainActivity.searchHouseResults = adwWrapper.getResponse();
        fragment.showAdvertisements(MainActivity.searchHouseResults);
        fragment.showOperateMenu2();
    }

    @Override
    public final void onFail(String message) {
    }
    
    final HomeTabFragment fragment;
}
