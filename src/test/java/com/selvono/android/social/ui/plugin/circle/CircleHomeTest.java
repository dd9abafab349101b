/*
 * Two independent tests. Each starts the backend, places the user in Beijing at fixed coordinates
 * and logs in before building a screen. The first checks CircleHomeActivity's nearby estates,
 * shows that a recycled row drops the previous estate's latest-post text, and checks that 添加
 * starts CircleDistrictActivity. The second checks three things: a named slot in
 * OwnerCircleActivity opens the circle it shows, the header's right button also starts the
 * district picker, and the followed-circles screen shows its title bar.
 */
package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.ui.OwnerAttentionCircleListActivity;
import com.selvono.android.social.ui.OwnerCircleActivity;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.Taps;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The owner-circle home lists the estates near me with their circle's latest post; the circle list opens a circle. */
@RunWith(RobolectricTestRunner.class)
public class CircleHomeTest {

	@Test
	public void theNearbyEstatesCirclesAreListed() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		System.setProperty("location.lat", "39.99");
		// The coordinates are set before the home screen is built, so its nearby lookup sees them.
		System.setProperty("location.lng", "116.47");
		Phones.login("13800000001", "123456");

		CircleHomeActivity home = Robolectric.buildActivity(CircleHomeActivity.class).setup().get();
		Taps.until("the nearby circles", () -> home.houseAdapter.getCount() > 0);
		CircleHouseEntity first = (CircleHouseEntity) home.houseAdapter.getItem(0);
		assertEquals("望京花园", first.getLoupanName());
		// a row scrolled on from an estate with a latest post to one with none shows no post
		int posted = -1, quiet = -1;
		// The scan keeps the last index of each kind. For example, if rows 0 and 2 have a latest
		// post and row 1 has none, posted ends at 2 and quiet at 1. A null and an empty string
		// both count as no post.
		for (int i = 0; i < home.houseAdapter.getCount(); i++) {
			String last = ((CircleHouseEntity) home.houseAdapter.getItem(i)).getLastDynamic();
			if (last == null || last.isEmpty()) quiet = i; else posted = i;
		}
		// The seed must contain both kinds, or the recycling check below would have nothing to
		// compare.
		assertTrue(posted >= 0 && quiet >= 0);
		// A null convertView makes the adapter inflate a fresh row, and latest holds that row's
		// TextView.
		View row = home.houseAdapter.getView(posted, null, null);
		TextView latest = row.findViewById(R.id.user_circle_item_main_text2);
		assertTrue(latest.getText().length() > 0);
		// The same row goes back in as convertView for the quiet estate, so latest is rebound in
		// place. The adapter must clear the text, not merely skip setting it.
		home.houseAdapter.getView(quiet, row, null);
		assertEquals("", latest.getText().toString());

		// 添加 picks more circles by district
		Taps.tap(home.findViewById(R.id.btn_right));
		assertEquals(CircleDistrictActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theCircleListOpensTheCircleItNames() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		Phones.login("13800000001", "123456");

		OwnerCircleActivity circles = Robolectric.buildActivity(OwnerCircleActivity.class).setup().get();
		TextView slot = (TextView) circles.findViewById(R.id.circle_name12);
		// The slot is named only once the circles arrive, so the wait needs it both shown and
		// non-empty.
		Taps.until("the first circle named", () -> slot.isShown() && slot.getText().length() > 0);
		Taps.tap(slot);
		Intent open = shadowOf(circles).getNextStartedActivity();
		// The started intent carries the CircleHouseEntity as the serializable extra "data", the
		// same key CircleFeedTest passes to CircleDetailActivity.
		assertEquals(slot.getText().toString(), ((CircleHouseEntity) open.getSerializableExtra("data")).getLoupanName());

		Taps.tap(circles.findViewById(R.id.btn_header_right));
		assertEquals(CircleDistrictActivity.class.getName(), shadowOf(circles).getNextStartedActivity().getComponent().getClassName());

		// my followed circles open with their title bar
		OwnerAttentionCircleListActivity followed = Robolectric.buildActivity(OwnerAttentionCircleListActivity.class).setup().get();
		// isShown is true only if the view and every ancestor are visible and attached to a
		// window.
		assertTrue(followed.findViewById(R.id.header_button).isShown());
	}
}
