package com.amap.mapapi.map;

/**
 * Stand-in for the AMap map SDK's MapViewListener (the SDK can't be had): told when a pan of the
 * map has finished.
 */
public interface MapViewListener {
	void onMapMoveFinish();
}
