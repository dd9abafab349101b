/*
 * Handler that, for any message, moves prizeCenter's bannerPager to prizeCenter.currentIndex.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

final class PrizeCenterPageHandler extends Handler {
    final ActivityPrizeCenter prizeCenter;
    PrizeCenterPageHandler(ActivityPrizeCenter prizeCenter) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates it.
        super();
        this.prizeCenter = prizeCenter;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg is ignored; currentIndex must be set before the message is sent.
        prizeCenter.bannerPager.setCurrentItem(prizeCenter.currentIndex);
    }
}
