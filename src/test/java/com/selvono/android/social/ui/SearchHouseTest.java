package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A keyword finds the loupans named so (a tap opens one), and a tap on another kind runs it on listings for sale. */
@RunWith(RobolectricTestRunner.class)
public class SearchHouseTest {

	@Test
	public void aKeywordFindsLoupansThenListingsForSale() throws Exception {
		NewHouseListTest.inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHouseForNewEsfCzfActivity.class).putExtra("type", 1);
		SearchHouseForNewEsfCzfActivity search = Robolectric.buildActivity(SearchHouseForNewEsfCzfActivity.class, intent).setup().get();
		SwitchCitySearchTest.showsNone(search.getWindow().getDecorView(), "没有找到相关结果");
		search.editText.setText("望京");
		Taps.until("the loupans found", () -> search.houses != null);
		assertEquals(1, search.houses.size());
		assertTrue(search.houses.get(0).getLoupanName().contains("望京"));
		ListView rows = (ListView) search.resultList.getRefreshableView();
		Taps.until("a loupan row shown", () -> loupanRow(rows) != null);
		// The keyword is highlighted in the name, shown as styled text, not as its markup.
		TextView name = loupanRow(rows).findViewById(2131230942);
		assertEquals(search.houses.get(0).getLoupanName().replaceAll("<[^>]+>", ""), name.getText().toString());
		tapRow(rows);
		assertEquals(11, shadowOf(search).getNextStartedActivity().getIntExtra("LoupanId", 0));

		Taps.tap(search.findViewById(R.id.rb_type_two));
		Taps.until("the screen", () -> search.esfItems != null);
		assertEquals(2, search.esfItems.size());
		assertTrue(search.esfItems.get(0).getZoneName().contains("望京"));
	}

	/** Taps the first row that shows a loupan (one carrying its position tag). */
	static void tapRow(ListView list) {
		Taps.until("a loupan row shown", () -> loupanRow(list) != null);
		Taps.tapRow(list, list.getPositionForView(loupanRow(list)));
	}

	private static View loupanRow(ListView list) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i).findViewById(R.id.positon_text_view) != null) {
				return list.getChildAt(i);
			}
		}
		return null;
	}
}
