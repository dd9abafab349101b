/*
 * Checks that dragging the map in loupan 11's editor moves the stored loupan. The test records the
 * loaded latitude and opens the map screen with the loupan's houseDetail. It drags the map view
 * down 200 pixels, waits for LocData's latitude to change and keeps that value. It then submits
 * from the editor's third tab and reopens the editor until its latitude matches within 1e-6.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.LocData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In the louba editor's map tab the consultant drags the map; submitting stores the loupan at the new centre. */
@RunWith(RobolectricTestRunner.class)
public class MapAddressModifyTest {

	@Test
	public void aDraggedLoupanIsStoredAtTheNewCentre() throws Exception {
		// The coordinates go into system properties before sign-in and before any screen is built.
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		SignedInStart.start("13800000002", "654321", "北京");
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		ManageDetailActivity.launch(list, 11);
		Intent toDetail = shadowOf(list).getNextStartedActivity();
		ManageDetailActivity detail = open(toDetail);
		// The latitude as first loaded; the drag must move LocData away from this value.
		double lat = detail.houseDetail.getLat();

		MapAddressModifyActivity map = Robolectric.buildActivity(MapAddressModifyActivity.class,
				new Intent(detail, MapAddressModifyActivity.class).putExtra("housedetail", detail.houseDetail)).setup().get();
		View mapView = map.getMapView();
		// All three events share one timestamp t; the finger goes down at (100,100), moves to
		// (100,300) and lifts there, a 200-pixel vertical drag.
		long t = SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300, 0));
		// Keeps polling while LocData is null or its latitude still equals the original;
		// getLocData is called twice, so the second call is only reached once the first returned
		// non-null.
		Taps.until("the screen", () -> !((LocData.getLocData() == null || LocData.getLocData().lat == lat)));
		double movedLat = LocData.getLocData().lat;
		// The 1e-6 delta fails the test if the drag left the latitude unchanged or only moved it
		// by rounding noise.
		assertNotEquals(lat, movedLat, 1e-6);

		// The editor is on its third tab when submitted, and the reopened loupan's latitude must
		// match movedLat within 1e-6.
		Taps.tap(detail.findViewById(R.id.btn_manage_detail_tab3));
		Taps.tap(detail.findViewById(R.id.btn_header_menu));
		Taps.until("the new centre stored", () -> Math.abs(open(toDetail).houseDetail.getLat() - movedLat) < 1e-6);
	}

	private static ManageDetailActivity open(Intent intent) {
		ManageDetailActivity detail = Robolectric.buildActivity(ManageDetailActivity.class, intent).setup().get();
		Taps.until("the screen", () -> detail.houseDetail != null);
		return detail;
	}
}
