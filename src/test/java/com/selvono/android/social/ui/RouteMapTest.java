package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amap.mapapi.core.GeoPoint;
import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The route to a place: the map draws the route from the user's place to the one shown, with its length. */
@RunWith(RobolectricTestRunner.class)
public class RouteMapTest {

	@Test
	public void theRouteRunsFromTheUserToThePlace() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456"); // 楼友小王 is stored at 39.9219, 116.4436
		// what a location card in a chat opens (MapClickListener -> RouteInfoMapActivity.launch)
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteInfoMapActivity.class).putExtra("houseName", "望京花园")
				.putExtra("latitude", 39.9962).putExtra("longitude", 116.47).putExtra("type", 1);
		RouteInfoMapActivity map = Robolectric.buildActivity(RouteInfoMapActivity.class, intent).setup().get();
		Taps.until("the route drawn", () -> map.routeOverlay != null);
		GeoPoint from = map.routeOverlay.getStartPos(), to = map.routeOverlay.getEndPos();
		assertEquals(39.9219, from.getLatitudeE6() / 1e6, 1e-5);
		assertEquals(116.4436, from.getLongitudeE6() / 1e6, 1e-5);
		assertEquals(39.9962, to.getLatitudeE6() / 1e6, 1e-5);
		assertEquals(116.47, to.getLongitudeE6() / 1e6, 1e-5);
		assertEquals(8563, map.routes.get(0).getLength(), 5); // the straight leg, in metres
		// the route fills the map; 回到我的位置 centres it on the route's start, the user's place
		Taps.tap(map.findViewById(R.id.map_nav));
		assertEquals(39.9219, map.mapView.getMapCenter().getLatitudeE6() / 1e6, 1e-5);
		assertEquals(116.4436, map.mapView.getMapCenter().getLongitudeE6() / 1e6, 1e-5);
	}
}
