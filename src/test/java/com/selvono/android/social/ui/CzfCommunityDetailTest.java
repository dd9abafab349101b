/*
 * Builds the rent community detail screen straight from an intent holding zoomId 1 and zoneName.
 * It waits until the screen's loading flag clears, then checks the shown name, the esf_count,
 * lvhua and image_count texts, and the image pager's page count.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rent community detail, opened with its intent (no screen opens it), shows the community. */
@RunWith(RobolectricTestRunner.class)
public class CzfCommunityDetailTest {

	@Test
	public void theCommunityDetailShowsTheCommunity() throws Exception {
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CzfRealXQDetailActivity.class)
				.putExtra("zoomId", 1).putExtra("zoneName", "望京西园");
		CzfRealXQDetailActivity detail = Robolectric.buildActivity(CzfRealXQDetailActivity.class, intent).setup().get();
		// Every check below runs only after the loading flag clears.
		Taps.until("the community", () -> !detail.loading);
		TextView name = (TextView) detail.findViewById(R.id.xq_name);
		assertEquals("望京西园", name.getText().toString());
		assertTrue(name.isShown());
		assertEquals("2套", ((TextView) detail.findViewById(R.id.esf_count)).getText().toString());
		assertEquals("35%", ((TextView) detail.findViewById(R.id.lvhua)).getText().toString());
		// The image count text and the pager's adapter agree: one picture and one page.
		assertEquals("1", ((TextView) detail.findViewById(R.id.image_count)).getText().toString());
		assertEquals(1, detail.imagePager.getAdapter().getCount());
	}
}
