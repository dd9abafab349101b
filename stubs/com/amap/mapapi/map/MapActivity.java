package com.amap.mapapi.map;

import android.app.Activity;

/**
 * Stand-in for the AMap map SDK's MapActivity (the SDK can't be had): the activity a MapView
 * lives in; it needs nothing beyond a plain Activity here.
 */
public class MapActivity extends Activity {
}
