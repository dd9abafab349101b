/*
 * Resolves GridHouseActivity through the package manager to show it is declared, then builds it
 * from that intent and checks that its content frame holds one view.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GridHouseActivity, which nothing in the app opens, starts from its manifest entry and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class GridHouseTest {

	@Test
	public void theScreenStartsFromItsManifestEntry() throws Exception {
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.selvono.android.social.ui.GridHouseActivity");
		// resolveActivityInfo gives null when no declared activity matches, which fails the assert
		// before the screen is built.
		ActivityInfo declared = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
		assertNotNull("not in the manifest", declared);
		GridHouseActivity screen = Robolectric.buildActivity(GridHouseActivity.class, intent).setup().get();
		ViewGroup content = screen.findViewById(android.R.id.content);
		// A single child under the content frame is the layout the screen set.
		assertEquals(1, content.getChildCount());
	}
}
