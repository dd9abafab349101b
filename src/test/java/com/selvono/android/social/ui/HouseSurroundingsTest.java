/*
 * Opens the detail screen of loupan 12 and taps its schools row. It then builds the map screen
 * from the intent that row started. It checks the first page of the map's search result, then
 * switches to the bus tab and waits for a new result object. The map's poiResult field carries
 * both answers in turn.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.mapapi.core.PoiItem;
import com.amap.mapapi.poisearch.PoiPagedResult;
import com.selvono.android.social.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The schools row of a loupan's detail opens a map of the schools around it, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class HouseSurroundingsTest {

	@Test
	public void theSchoolsNearTheLoupanAreMapped() throws Exception {
		NewHouseListTest.inBeijing();
		// Loupan 12 is the one whose surroundings hold a single school.
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 12)).setup().get();
		Taps.until("the screen", () -> detail.houseDetail != null);
		Taps.tap(HouseDetailTest.scrolledTo(detail, R.id.school_layout));

		// The map gets the very intent the detail screen started, with any position or category
		// extras the schools row put on it.
		DetailInfoMapActivity map = Robolectric.buildActivity(DetailInfoMapActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		Taps.until("the screen", () -> map.poiResult != null);
		// Pages of the search result are numbered from 1 here, and the test expects exactly one
		// school on that page.
		List<PoiItem> schools = map.poiResult.getPage(1);
		assertEquals(1, schools.size());
		assertEquals("中关村第一小学", schools.get(0).getTitle());

		// The bus tab maps the stops around it instead.
		PoiPagedResult schoolsFound = map.poiResult;
		Taps.tap(map.findViewById(R.id.poi_bus_tab));
		// The check compares references, so the test goes on only once poiResult holds a different
		// result object; an identical result rebuilt as a new object also counts.
		Taps.until("the bus stops", () -> map.poiResult != schoolsFound);
		assertEquals("书香苑北门公交站", map.poiResult.getPage(1).get(0).getTitle());
	}
}
