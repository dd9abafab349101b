/*
 * Rotates the fragment's advertisement pager automatically. Each message with what 0 moves to the
 * next page and, when more than one ad exists, posts the next message after the new ad's own
 * duration.
 */
package com.selvono.android.social.ui.fragment;

import android.os.Message;

import com.selvono.android.social.ui.utils.UIHelper;

final class AdvertisementHandler implements UIHelper.HMessage {
    final HomeTabFragment fragment;
    
    AdvertisementHandler(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            fragment.adIndex += 1;
            // The counter only grows, and the modulo wraps it back into range. With three ads,
            // adIndex 3 gives page 0.
            int index = fragment.adIndex % fragment.advertisements.size();
            fragment.adViewPager.setCurrentItem(index);
            if (fragment.advertisements != null && fragment.advertisements.size() > 1) {
                // The duration is treated as seconds, so an ad with duration 5 waits 5000 ms
                // before the next turn.
                fragment.adHandler.sendEmptyMessageDelayed(0, fragment.advertisements.get(index).getDurationTime() * 1000);
            }
            break;
        default:
            break;
        }
    }
}
