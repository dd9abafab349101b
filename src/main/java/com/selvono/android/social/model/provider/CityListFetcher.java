package com.selvono.android.social.model.provider;

import java.util.Map;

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
        }
    }
}
