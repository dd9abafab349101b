package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selvono.android.social.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search box's voice button puts what was said in the box, and the search runs on it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {

	@After
	public void quiet() {
		System.clearProperty("speech.result");
	}

	@Test
	public void whatIsSaidIsSearched() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		System.setProperty("speech.result", "三居");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHouseForNewEsfCzfActivity.class).putExtra("type", 2);
		SearchHouseForNewEsfCzfActivity search = Robolectric.buildActivity(SearchHouseForNewEsfCzfActivity.class, intent).setup().get();
		Taps.tap(search.searchEditText.findViewById(R.id.icon));
		// the recognizer panel, then the search box's 500 ms pause
		Taps.until("the search on what was said", () -> search.esfAdapter != null && search.esfAdapter.getCount() > 0);
		assertEquals("三居", search.editText.getText().toString());
		assertEquals(1, search.esfAdapter.getCount());
	}
}
