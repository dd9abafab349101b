package com.amap.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.location.LocationManagerProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap map SDK's MyLocationOverlay (the SDK can't be had): while enabled it
 * listens to the location device (LocationManagerProxy), keeps the last fix, draws it as a blue
 * dot, and runs the runOnFirstFix tasks on a new thread once the first fix is in.
 */
public class MyLocationOverlay extends Overlay implements LocationListener {
	private final Context context;
	private final MapView mapView;
	private LocationManagerProxy locationManager;
	private volatile GeoPoint myLocation;
	private final List<Runnable> firstFixTasks = new ArrayList<Runnable>();
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyLocationOverlay(Context context, MapView mapView) {
		this.context = context;
		this.mapView = mapView;
		dotPaint.setColor(Color.BLUE);
	}

	public boolean enableMyLocation() {
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(context);
			locationManager.requestLocationUpdates(locationManager.getBestProvider(null, true), 2000, 10, this);
		}
		return true;
	}

	public void disableMyLocation() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
			locationManager = null;
		}
	}

	public GeoPoint getMyLocation() {
		return myLocation;
	}

	/** Runs the task on a new thread at the first fix, or at once when there is one already. */
	public boolean runOnFirstFix(Runnable task) {
		synchronized (firstFixTasks) {
			if (myLocation == null) {
				firstFixTasks.add(task);
				return false;
			}
		}
		new Thread(task).start();
		return true;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location == null)
			return;
		List<Runnable> tasks;
		synchronized (firstFixTasks) {
			myLocation = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
			tasks = new ArrayList<Runnable>(firstFixTasks);
			firstFixTasks.clear();
		}
		for (Runnable task : tasks)
			new Thread(task).start();
		mapView.invalidate();
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		GeoPoint at = myLocation;
		if (shadow || at == null)
			return;
		Point p = mapView.getProjection().toPixels(at, null);
		canvas.drawCircle(p.x, p.y, 10, dotPaint);
	}
}
