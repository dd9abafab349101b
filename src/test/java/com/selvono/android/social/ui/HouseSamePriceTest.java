/*
 * Opens the detail screen of loupan 11 in Beijing, taps its second action link, and builds the
 * list screen from the intent that tap produced. It checks the list's title and that the loaded
 * loupans include the detail's own loupan. Order matters: the detail's houseDetail must be filled
 * before the link or the loupan name is read, and the list's houses must be non-empty before names
 * are gathered.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseEx;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A loupan's 同价位楼盘 opens a list under that title of the loupans priced like it (it was titled 周边楼盘). */
@RunWith(RobolectricTestRunner.class)
public class HouseSamePriceTest {

	@Test
	public void theSamePriceLinkListsLoupansOfThatPrice() throws Exception {
		NewHouseListTest.inBeijing();
		// Loupan 11 is chosen through the "LoupanId" extra of the intent that builds the detail
		// screen.
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 11)).setup().get();
		Taps.until("the screen", () -> detail.houseDetail != null);
		TextView link = (TextView) HouseDetailTest.scrolledTo(detail, R.id.btn_house_action_two);
		assertEquals("同价位楼盘", link.getText().toString());
		Taps.tap(link);

		// The list is built from the intent the detail screen handed on, so it gets whatever
		// extras the tapped link set.
		HouseDetailAroundActivity list = Robolectric.buildActivity(HouseDetailAroundActivity.class, Phones.next(detail)).setup().get();
		assertEquals("同价位楼盘", ((TextView) list.findViewById(R.id.title)).getText().toString());
		Taps.until("the loupans", () -> !list.houses.isEmpty());
		List<String> names = new ArrayList<String>();
		for (HouseEx house : list.houses) {
			names.add(house.getLoupanName());
		}
		// The message shows every name found, so a failure shows what the list held instead.
		assertTrue(names.toString(), names.contains(detail.houseDetail.getLoupanName()));
	}
}
