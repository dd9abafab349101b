package com.selvono.android.social.ui.plugin.news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.Backend;

import com.google.myjson.Gson;
import com.selvono.android.social.ui.entity.InformationEntity;

import com.selvono.android.social.ui.plugin.circle.CirclePostTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs C16 and C19: the article's collect icon stores it; my favourites then list it. */
@RunWith(RobolectricTestRunner.class)
public class NewsCollectTest {

	@Test
	public void aCollectedArticleIsInMyFavourites() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		CirclePostTest.logIn("13800000003", "333333");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Information2Activity.class)
				.putExtra("InformationId", 1);
		Information2Activity article = Robolectric.buildActivity(Information2Activity.class, intent).setup().get();
		ReadNewsTest.poll(() -> article.information != null, true);
		article.headerImage.performClick();
		ReadNewsTest.poll(() -> article.information.getFavoriteID() != 0, true);

		NewsCollectActivity mine = Robolectric.buildActivity(NewsCollectActivity.class).setup().get();
		ReadNewsTest.poll(() -> mine.entities != null && !mine.entities.isEmpty(), true);
		assertEquals(1, mine.entities.size());
		assertEquals(1, mine.entities.get(0).getFavoriteId());
		// The row shows the article's title and source, kept with the collection.
		InformationEntity row = new Gson().fromJson(mine.entities.get(0).getComment(), InformationEntity.class);
		assertEquals("北京新盘本周开盘", row.getTitle());
		assertEquals("本地新闻", row.getDataSource());
	}
}
