/*
 * Searches users by part of a name and checks that the result screen lists two matches, none of
 * them showing the listed default texts. It then finds one match's row by its shown name and opens
 * that person's page. The started intent must carry the person as a serialized UserDetail, and the
 * built page must show its posts row.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A search by part of a name lists the matching users; a tap opens that person's page, with his posts' row. */
@RunWith(RobolectricTestRunner.class)
public class SearchNumberTest {

	@Test
	public void aSearchListsTheMatchesAndATapOpensThePerson() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		SearchNumber search = Robolectric.buildActivity(SearchNumber.class).setup().get();
		((EditText) search.findViewById(R.id.searchnumber_phonenumber)).setText("顾问");
		Taps.tap(search.findViewById(R.id.right_button));
		// Waits through Phones.next for the started screen. A null here means no result screen was
		// started.
		Intent results = next(search);
		assertNotNull("no result screen", results);
		assertEquals(SearchNumberResult.class.getName(), results.getComponent().getClassName());

		SearchNumberResult result = Robolectric.buildActivity(SearchNumberResult.class, results).setup().get();
		ListView list = (ListView) result.findViewById(R.id.activity_searchnumber_result_list);
		assertEquals(2, list.getAdapter().getCount());
		Taps.idle();
		// Once idle, none of the rows may still show these texts.
		SwitchCitySearchTest.showsNone(list, "擅长", "昵称", "赞 0", "0米");
		int row = 0;
		// Walks the rows until the shown name matches, so the order of the two matches is not
		// relied on.
		while (!"顾问张".equals(((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_username)).getText().toString())) {
			row++;
		}
		Taps.tapRow(list, row);
		Intent person = shadowOf(result).getNextStartedActivity();
		assertEquals(NearBuyHousePersonInfoActivity.class.getName(), person.getComponent().getClassName());
		assertEquals("13800000003", ((UserDetail) person.getSerializableExtra("UserDetail")).getPhone());
		// the person's page shows the row of his posts' pictures
		NearBuyHousePersonInfoActivity page = Robolectric.buildActivity(NearBuyHousePersonInfoActivity.class, person).setup().get();
		assertTrue("no posts row", page.findViewById(R.id.lay_trends).isShown());
	}

	static Intent next(android.app.Activity activity) {
		return Phones.next(activity);
	}
}
