package com.selvono.android.social.ui.plugin.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import backend.Backend;

import com.google.gson.Gson;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.Taps;
import com.selvono.android.social.ui.entity.InformationEntity;

import com.selvono.android.social.ui.plugin.circle.CirclePostTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The article's collect icon stores it; my favourites list it and open it, and a deleted one is gone from the servers. */
@RunWith(RobolectricTestRunner.class)
public class NewsCollectTest {

	@Test
	public void aCollectedArticleIsInMyFavourites() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		CirclePostTest.logIn("13800000003", "333333");
		// two articles collected, the first one last (my favourites list the newest first)
		for (int id : new int[] {2, 1}) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), Information2Activity.class)
					.putExtra("InformationId", id);
			Information2Activity article = Robolectric.buildActivity(Information2Activity.class, intent).setup().get();
			Taps.until("article.information != null", () -> article.information != null);
			Taps.tap(article.headerImage);
			Taps.until("article.information.getFavoriteID() != 0", () -> article.information.getFavoriteID() != 0);
		}

		NewsCollectActivity mine = Robolectric.buildActivity(NewsCollectActivity.class).setup().get();
		Taps.until("mine.entities != null && !mine.entities.isEmpty()", () -> mine.entities != null && !mine.entities.isEmpty());
		assertEquals(2, mine.entities.size());
		assertEquals(1, mine.entities.get(0).getFavoriteId());
		// The row shows the article's title and source, kept with the collection.
		InformationEntity row = new Gson().fromJson(mine.entities.get(0).getComment(), InformationEntity.class);
		assertEquals("北京新盘本周开盘", row.getTitle());
		assertEquals("本地新闻", row.getDataSource());

		// the row opens the article
		ListView rows = mine.listView.getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertEquals(Information2Activity.class.getName(), Phones.next(mine).getComponent().getClassName());

		// edit, mark the row, delete: the favourite is gone from my list on the server too
		Taps.tap(mine.editButton);
		Taps.until("the row", () -> rows.getChildCount() > rows.getHeaderViewsCount());
		Taps.tap(rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.collection_delete_sign));
		// a tap on the row itself unmarks it, and a second marks it again with its tick shown
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertFalse(mine.entities.get(0).isIsDelete());
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		ImageView tick = rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.check);
		assertTrue(mine.entities.get(0).isIsDelete() && ticked(tick) && tick.getHeight() > 0);
		Taps.tap(mine.deleteBar);
		Taps.until("the row deleted", () -> mine.entities.size() == 1);
		// the row that takes its place shows no tick, nor after leaving edit mode
		Taps.idle();
		assertFalse(ticked(rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.check)));
		Taps.until("the edit switch ready", () -> !mine.animator.isPending());
		Taps.tap(mine.editButton);
		assertFalse(ticked(rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.check)));
		NewsCollectActivity again = Robolectric.buildActivity(NewsCollectActivity.class).setup().get();
		Taps.until("my favourites loaded", () -> !again.loading);
		assertEquals(1, again.entities.size());
		assertEquals(2, again.entities.get(0).getFavoriteId());
	}

	private static boolean ticked(ImageView check) {
		return check.isShown() && check.getDrawable() != null
				&& shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.btn_checked;
	}
}
