/*
 * Works the local tables through FavoritesDatabase and RadarHouseProvider around a simulated
 * restart. Each test calls MyDatabase.init, writes or reads, releases the helper through
 * OpenHelperManager, and calls init again before the next read or write. The first test also
 * closes the helper and expects the favorite saved earlier to come back. The other two only
 * release it and expect a row written after the reopen to be read back.
 */
package com.selvono.android.social.model.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.model.entity.RadarFindRequestHouseEntity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The local tables: a row written through its store is read back through it after the database is closed and opened again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineTablesTest {

	@Test
	public void aFavoriteSavedThroughItsStoreIsReadBackAfterARestart() {
		Context context = RuntimeEnvironment.getApplication();
		MyDatabase.init(context);
		Favorites favorite = new Favorites();
		favorite.setCollectionId(7);
		favorite.setComment("note to self");
		favorite.setAddDate("2026-12-16 05:00:00");
		new FavoritesDatabase().saveFavorites(Collections.singletonList(favorite));

		// A restart: the helper init opened is closed and released, then init opens the file again.
		OpenHelperManager.getHelper(context, MyDatabase.class).close();
		OpenHelperManager.releaseHelper();
		// The read below comes only after this init, so it goes through the database file opened
		// again.
		MyDatabase.init(context);

		// Page 1 with a size of 20 could hold up to 20 rows. Expecting exactly one relies on the
		// table holding only the favorite saved above.
		List<Favorites> stored = new FavoritesDatabase().getFavoritesPage(1, 20);
		assertEquals(1, stored.size());
		assertEquals(7, stored.get(0).getCollectionId());
		assertEquals("note to self", stored.get(0).getComment());
	}

	@Test
	public void theStoresWorkAgainAfterTheHelperInitTookIsReleased() {
		Context context = RuntimeEnvironment.getApplication();
		MyDatabase.init(context);
		// The last release of the helper closes it; init then opens the file again.
		OpenHelperManager.releaseHelper();
		MyDatabase.init(context);
		Favorites favorite = new Favorites();
		favorite.setCollectionId(8);
		favorite.setComment("second look");
		favorite.setAddDate("2026-12-16 06:00:00");
		new FavoritesDatabase().saveFavorites(Collections.singletonList(favorite));

		List<Favorites> stored = new FavoritesDatabase().getFavoritesPage(1, 20);
		OpenHelperManager.releaseHelper();
		assertEquals(1, stored.size());
		assertEquals(8, stored.get(0).getCollectionId());
	}

	@Test
	public void aRequestSavedAfterTheDatabaseIsClosedAndOpenedAgainIsReadBack() {
		Context context = RuntimeEnvironment.getApplication();
		MyDatabase.init(context);
		// Reads the table once before the release, so the reopen follows real use of the table and
		// not just init.
		new RadarHouseProvider().getFindHouseRequests(2);

		OpenHelperManager.releaseHelper();
		MyDatabase.init(context);
		RadarFindRequestHouseEntity request = new RadarFindRequestHouseEntity();
		request.setHouseTag(2);
		new RadarHouseProvider().saveFindHouseRequest(request);

		List<RadarFindRequestHouseEntity> stored = new RadarHouseProvider().getFindHouseRequests(2);
		OpenHelperManager.releaseHelper();
		assertEquals(1, stored.size());
	}
}
