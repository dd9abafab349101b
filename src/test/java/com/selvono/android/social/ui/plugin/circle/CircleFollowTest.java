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
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job C2: a circle picked by district is followed from its row and then counts among my circles. */
@RunWith(RobolectricTestRunner.class)
public class CircleFollowTest {

	@Test
	public void aCirclePickedByDistrictIsFollowed() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		Phones.login("13800000001", "123456");

		CircleDistrictActivity districts = Robolectric.buildActivity(CircleDistrictActivity.class).setup().get();
		ReadNewsTest.poll(() -> districts.districtAdapter != null, true);
		int chaoyang = 0;
		while (!"朝阳区".equals(districts.districts.get(chaoyang).getDistrictName())) {
			chaoyang++;
		}
		View row = districts.districtAdapter.getView(chaoyang, null, districts.districtList);
		districts.districtList.performItemClick(row, chaoyang, chaoyang);
		Intent pick = shadowOf(districts).getNextStartedActivity();

		CircleSelectActivity select = Robolectric.buildActivity(CircleSelectActivity.class, pick).setup().get();
		ReadNewsTest.poll(() -> select.houseAdapter != null && select.houseAdapter.getCount() > 0, true);
		CircleHouseEntity house = (CircleHouseEntity) select.houseAdapter.getItem(0);
		select.houseAdapter.getView(0, null, select.houseListView).findViewById(R.id.circle_select_add).performClick();
		assertTrue(ReadNewsTest.poll(house::isIsAttention, true));

		CircleHomeActivity home = Robolectric.buildActivity(CircleHomeActivity.class).setup().get();
		assertEquals("我的业主圈(1)", ReadNewsTest.poll(() -> home.countText.getText().toString(), "我的业主圈(1)"));
		assertEquals(house.getLoupanName(), ((CircleHouseEntity) home.houseAdapter.getItem(0)).getLoupanName());
	}
}
