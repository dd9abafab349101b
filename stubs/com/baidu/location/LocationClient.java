/*
 * Stands in for the Baidu location SDK's client: the device. Its fix comes from the settings the
 * AMap stand-in reads too, the system properties location.lat and location.lng (degrees, taken as
 * given in whatever coordinate type was asked for), with location.address as the address. From
 * start until stop the fix goes to every registered listener on the main thread, at once and then
 * every scan span (once when the span is below 1000 ms). With no fix set the listeners hear the
 * SDK's no-fix location (both coordinates 4.9E-324, no address).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {

	public static final String PROP_LAT = "location.lat";
	public static final String PROP_LNG = "location.lng";
	public static final String PROP_ADDRESS = "location.address";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation fix = currentFix();
			for (BDLocationListener listener : listeners) {
				listener.onReceiveLocation(fix);
			}
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(deliver);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}

	private BDLocation currentFix() {
		String lat = System.getProperty(PROP_LAT), lng = System.getProperty(PROP_LNG);
		if (lat != null && lng != null) {
			try {
				return new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()),
						option.needAddress ? System.getProperty(PROP_ADDRESS) : null);
			} catch (NumberFormatException e) {
				// not a fix: as when none is set
			}
		}
		return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null);
	}
}
