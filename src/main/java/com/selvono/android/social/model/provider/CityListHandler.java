/*
 * Starts a new thread running CityListFetcher when a message with code 0 arrives, keeping the
 * network call off this handler's thread; every message then reaches the base Handler.
 */
package com.selvono.android.social.model.provider;

import android.os.Handler;
import android.os.Message;

final class CityListHandler extends Handler {
    
    final HouseApiClient owner;

    CityListHandler(HouseApiClient owner) {
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            new Thread(new CityListFetcher(this)).start();
        }
        super.handleMessage(msg);
    }
}
