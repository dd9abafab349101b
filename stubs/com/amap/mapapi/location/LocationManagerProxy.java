package com.amap.mapapi.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AMap SDK's LocationManagerProxy (the SDK and the device's positioning can't
 * be had). The device here has one provider, "lbs", whose fix comes from two system properties:
 * {@code location.lat} and {@code location.lng} (degrees, e.g. -Dlocation.lat=24.4798
 * -Dlocation.lng=118.0894). While a listener is registered, the fix is delivered to it on the
 * looper of the thread that registered it, at once and then every minTime ms; with no fix set
 * the device stays silent, like a phone that finds no position.
 */
public class LocationManagerProxy {
	public static final String PROVIDER = "lbs";
	public static final String PROP_LAT = "location.lat";
	public static final String PROP_LNG = "location.lng";

	private final Map<LocationListener, Runnable> updates = new HashMap<LocationListener, Runnable>();
	private final Handler handler;

	private LocationManagerProxy(Context context) {
		Looper looper = Looper.myLooper();
		handler = new Handler(looper != null ? looper : Looper.getMainLooper());
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	/** The device's current fix, or null when the settings give none. */
	public static Location currentFix(String provider) {
		String lat = System.getProperty(PROP_LAT), lng = System.getProperty(PROP_LNG);
		if (lat == null || lng == null)
			return null;
		try {
			Location location = new Location(provider == null ? PROVIDER : provider);
			location.setLatitude(Double.parseDouble(lat.trim()));
			location.setLongitude(Double.parseDouble(lng.trim()));
			location.setTime(System.currentTimeMillis());
			return location;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public String getBestProvider(Criteria criteria, boolean enabledOnly) {
		return PROVIDER;
	}

	public void requestLocationUpdates(final String provider, final long minTime, float minDistance,
			final LocationListener listener) {
		removeUpdates(listener);
		Runnable deliver = new Runnable() {
			@Override
			public void run() {
				synchronized (updates) {
					if (updates.get(listener) != this)
						return;
				}
				Location fix = currentFix(provider);
				if (fix != null)
					listener.onLocationChanged(fix);
				handler.postDelayed(this, Math.max(minTime, 1000));
			}
		};
		synchronized (updates) {
			updates.put(listener, deliver);
		}
		handler.post(deliver);
	}

	public void removeUpdates(LocationListener listener) {
		Runnable r;
		synchronized (updates) {
			r = updates.remove(listener);
		}
		if (r != null)
			handler.removeCallbacks(r);
	}

	public void destory() {
		synchronized (updates) {
			for (Runnable r : updates.values())
				handler.removeCallbacks(r);
			updates.clear();
		}
	}
}
