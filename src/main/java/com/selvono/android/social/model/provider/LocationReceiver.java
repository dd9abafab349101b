/*
 * Copies each fix from the location SDK into the loader's shared location object, then notifies
 * the loader's callback.
 */
package com.selvono.android.social.model.provider;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 百度定位监听器
 */
final class LocationReceiver implements BDLocationListener {
	final LocationLoader locationHolder;

	LocationReceiver(LocationLoader locationLoader) {
		this.locationHolder = locationLoader;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		 try{ 
		 if (location != null) {
			// Double.toString uses E notation below 0.001 and from 10^7 up. A latitude of 39.9 is
			// therefore stored, but 1.0E-4 is skipped; onLocated still fires in both cases.
			if(String.valueOf(location.getLatitude()).indexOf("E") == -1){
				locationHolder.location.setLatitude(location.getLatitude());
				locationHolder.location.setLongitude(location.getLongitude());
				locationHolder.location.setAddr(location.getAddrStr());			
				}
		}
		 locationHolder.callback.onLocated();
		 }catch(Exception e){
			 
		 }
	}

}
