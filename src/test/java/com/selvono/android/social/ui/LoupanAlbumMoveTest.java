/*
 * Moves a checked photo of a loupan's album to another type and confirms the move by reopening the
 * album. managedAlbum signs the consultant in and goes from the louba through the managed loupan
 * list to the album in managing mode; the delete test shares it. albumOf runs
 * HouseImageListActivity2 until it finishes and returns the intent it starts next, and typeOf
 * reads a photo's type from that intent's "Datas".
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.ui.fragment.LoupanImagesFragment;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In the louba album of a loupan the consultant checks a photo and moves it to another type. */
@RunWith(RobolectricTestRunner.class)
public class LoupanAlbumMoveTest {

	@Test
	public void aCheckedPhotoMovesToTheChosenType() throws Exception {
		HouseImageListActivity album = managedAlbum();
		CheckBox first = ((LoupanImagesFragment) album.pagerAdapter.getFragment(0)).getCheckBoxes().get(0);
		Taps.tap(first);
		// The save button of the managing bar opens the move screen with the checked photos.
		Taps.tap(album.findViewById(R.id.manage_bar_save));

		ModifyloupanImageActivity move = Robolectric.buildActivity(ModifyloupanImageActivity.class,
				shadowOf(album).getNextStartedActivity()).setup().get();
		HouseDetailItemLoupanImages checked = move.checkedImages.get(0);
		LinearLayout types = move.findViewById(R.id.ll_loupanname);
		View other = types.getChildAt(0);
		// The first type row is used unless it already names the photo's type; then the second is
		// used, so the move always changes the type.
		if (name(other).equals(checked.getImageType())) {
			other = types.getChildAt(1);
		}
		Taps.tap(other);
		// The row's name is read after the tap, because the lambda below needs an effectively
		// final copy.
		String type = name(other);
		// Each check reopens the album of loupan 11 from scratch, so the type seen is the one the
		// server now holds.
		Taps.until("the photo moved", () -> type.equals(typeOf(checked.getImageId(), new Intent(move, HouseImageListActivity2.class).putExtra("loupanid", 11))));
	}

	/** The consultant's louba (北京): 楼盘, the first loupan's album, in its managing mode (tv_more). */
	static HouseImageListActivity managedAlbum() throws Exception {
		SignedInStart.start("13800000002", "654321", "北京");
		ManageLoubaActivity louba = Robolectric.buildActivity(ManageLoubaActivity.class).setup().get();
		Taps.tap(louba.findViewById(R.id.entry_two));
		ManageHouseListActivity list = Robolectric.buildActivity(ManageHouseListActivity.class,
				shadowOf(louba).getNextStartedActivity()).setup().get();
		Taps.until("the screen", () -> !list.houses.isEmpty());
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.manage_house_list_view)).getRefreshableView();
		// Passing the header count as the position taps the first real row below any headers.
		Taps.tapRow(rows, rows.getHeaderViewsCount());

		// The list's intent goes through HouseImageListActivity2 first, which loads the loupan and
		// starts the actual album.
		HouseImageListActivity album = Robolectric.buildActivity(HouseImageListActivity.class, albumOf(shadowOf(list).getNextStartedActivity()))
				.setup().get();
		Taps.tap(album.findViewById(R.id.tv_more));
		return album;
	}

	/** The kind the album, opened again, files the photo under. */
	@SuppressWarnings("unchecked")
	static String typeOf(int imageId, Intent album) {
		String kind = null;
		for (HouseDetailItemLoupanImages image : (List<HouseDetailItemLoupanImages>) albumOf(album).getSerializableExtra("Datas")) {
			// When an id repeats, the last match wins; an id not in the list gives null.
			kind = image.getImageId() == imageId ? image.getImageType() : kind;
		}
		return kind;
	}

	private static String name(View typeRow) {
		return ((TextView) typeRow.findViewById(R.id.tv_loupanname1)).getText().toString();
	}

	/** Opens the louba album with the given intent; it loads the loupan and hands its photos on. */
	static Intent albumOf(Intent intent) {
		HouseImageListActivity2 loading = Robolectric.buildActivity(HouseImageListActivity2.class, intent).setup().get();
		// The loader finishes once it has handed on the photos; the intent is only read after
		// that.
		Taps.until("the album loaded", () -> loading.isFinishing());
		return shadowOf(loading).getNextStartedActivity();
	}
}
