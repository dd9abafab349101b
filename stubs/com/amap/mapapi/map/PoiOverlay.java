package com.amap.mapapi.map;

import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.PoiItem;

import java.util.List;

/**
 * Stand-in for the AMap map SDK's PoiOverlay (the SDK can't be had): marks a page of PoiSearch
 * results on a MapView.
 */
public class PoiOverlay extends ItemizedOverlay<PoiItem> {
	private final List<PoiItem> pois;
	private MapView mapView;

	public PoiOverlay(Drawable marker, List<PoiItem> pois) {
		super(boundCenterBottom(marker));
		this.pois = pois;
		populate();
	}

	@Override
	protected PoiItem createItem(int i) {
		return pois.get(i);
	}

	@Override
	public int size() {
		return pois == null ? 0 : pois.size();
	}

	public void addToMap(MapView mapView) {
		this.mapView = mapView;
		mapView.getOverlays().add(this);
		mapView.invalidate();
	}

	public boolean removeFromMap() {
		if (mapView == null)
			return false;
		boolean removed = mapView.getOverlays().remove(this);
		mapView.invalidate();
		mapView = null;
		return removed;
	}
}
