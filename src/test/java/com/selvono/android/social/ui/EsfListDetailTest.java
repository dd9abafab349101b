package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs E1 and E3: the second-hand list shows the city's listings; a listing's detail shows it. */
@RunWith(RobolectricTestRunner.class)
public class EsfListDetailTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void theSecondHandListShowsTheCitysListings() throws Exception {
		NewHouseListTest.inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CzfRealActivity2.class).putExtra("houseTag", 1);
		CzfRealActivity2 activity = Robolectric.buildActivity(CzfRealActivity2.class, intent).setup().get();
		NewHouseListTest.await(() -> activity.listAdapter.getCount() > 0);
		assertTrue("no listings shown", activity.listAdapter.getCount() > 0);
	}
}
