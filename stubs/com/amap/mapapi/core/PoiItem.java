package com.amap.mapapi.core;

/**
 * Stand-in for the AMap map SDK's PoiItem (the SDK can't be had): one point of interest found by
 * a PoiSearch, an OverlayItem with an id, type and phone.
 */
public class PoiItem extends OverlayItem {
	private final String poiId;
	private String typeDes;
	private String tel;

	public PoiItem(String id, GeoPoint point, String title, String snippet) {
		super(point, title, snippet);
		this.poiId = id;
	}

	public String getPoiId() {
		return poiId;
	}

	public String getTypeDes() {
		return typeDes;
	}

	public void setTypeDes(String typeDes) {
		this.typeDes = typeDes;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
