/*
 * Posts message 101 to the person-info handler so that it reloads recent chats; when no handler is
 * set, nothing is sent.
 */
package com.selvono.android.social.ui;

public final class PersonInfoRefreshThread extends Thread {
    public final void run() {
        if (NearBuyHousePersonInfoActivity.handler != null) {
            NearBuyHousePersonInfoActivity.handler.sendEmptyMessage(101);
        }
        super.run();
    }
}
