/*
 * Stands in for the Baidu location SDK's listener: hears each fix the LocationClient delivers.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
