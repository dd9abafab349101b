package com.selvono.android.social.ui.plugin.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import backend.Backend;

import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.Taps;
import com.selvono.android.social.ui.entity.InformationEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A keyword typed on the search screen opens the news that hold it, the keyword marked; a result opens its article. */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchTest {

	@Test
	public void aTypedKeywordListsTheMatchingNews() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
		assertFalse("a ✕ over the empty box", search.clearButton.isShown());
		search.searchInput.setText("开盘");
		search.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Intent results = shadowOf(search).getNextStartedActivity();
		assertEquals(NewsSearchResultActivity.class.getName(), results.getComponent().getClassName());

		NewsSearchResultActivity screen = Robolectric.buildActivity(NewsSearchResultActivity.class, results).setup().get();
		Taps.until("screen.adapter != null", () -> screen.adapter != null);
		// The search is nationwide: Beijing's news and Guangzhou's live news carry the keyword.
		assertEquals(2, screen.entities.size());
		List<String> titles = new ArrayList<String>();
		for (Object entity : screen.entities) {
			titles.add(((InformationEntity) entity).getTitle());
		}
		// The keyword comes back marked in the title (HighlightSearchTask).
		assertTrue(titles.toString(), titles.contains("北京新盘本周<font color='#d41527'>开盘</font>"));
		Taps.tapRow(screen.listView, screen.listView.getHeaderViewsCount());
		assertTrue(Phones.next(screen).getComponent().getClassName().contains("Information"));
	}
}
