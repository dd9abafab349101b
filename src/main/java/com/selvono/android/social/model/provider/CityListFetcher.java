/*
 * Fetches the city list through the handler's client with no headers or parameters and hands the
 * raw reply to saveWtfys; any exception is logged as a warning, so a failed fetch skips the save.
 */
package com.selvono.android.social.model.provider;

import java.util.Map;

import android.util.Log;

final class CityListFetcher implements Runnable {

    final CityListHandler handler;

	CityListFetcher(CityListHandler owner2) {
		this.handler = owner2;
	}
	
	@Override
    public void run() {
        try {
            String values = handler.owner.get("http://api.example/API/V2/Common/CityList", (Map) null, (Map) null);
            handler.owner.saveWtfys(values);
        } catch (Exception e) {
            Log.w("CityListFetcher", "City list fetch failed", e);
        }
    }
}
