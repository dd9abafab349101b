/*
 * Opens the consultants screen for loupan 11 and waits for its adapter; the first consultant must
 * belong to loupan 11, and the adapter must show every consultant loaded.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A loupan's property consultants come from the server into the consultants list.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseConsultantsTest {

	@Test
	public void theLoupansConsultantsAreListed() throws Exception {
		Backend.start();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), HouseConsultantsActivity.class)
				.putExtra("loupanId", 11);
		HouseConsultantsActivity screen = Robolectric.buildActivity(HouseConsultantsActivity.class, start)
				.setup().get();
		// A non-null adapter is taken as the list having loaded.
		Taps.until("the screen", () -> screen.adapter != null);

		// get(0) throws if the server returned no consultants.
		assertEquals(11, screen.consultants.get(0).getLoupanId());
		assertEquals(screen.consultants.size(), screen.adapter.getCount());
	}
}
