package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A dynamic needs an estate; tagged with one picked nearby, a place, a face and a photo (another picked one taken out), it is stored with the photo's upload and shows on that estate's feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {

	@Test
	public void aDynamicTaggedWithAnEstateAndPlaceIsPosted() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		Phones.login("13800000001", "123456");
		// the phone has its fix before the post (the publish task waits for one and the app's wait can miss the first);
		// asked off the main thread, whose looper delivers the fix
		Thread fix = new Thread(() -> ModelManager.getInstance().getMessageStore().getLocation(true));
		fix.start();
		Taps.until("not fix.isAlive()", () -> !(fix.isAlive()));
		SpecHouseTrendsActivity feed = estateFeed(2);
		PublishActivity.start(feed, null);
		PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
		EditText text = (EditText) publish.findViewById(R.id.keyboardInputEdit);
		text.setText("望京花园小区绿化很好");
		Taps.tap(publish.findViewById(R.id.textview_forward));
		assertEquals(publish.getString(R.string.empty_loupanName), ShadowToast.getTextOfLatestToast());
		assertFalse(publish.isFinishing());

		// the estate is picked from the nearby houses (the first row), a photo from the album
		Taps.tap(publish.findViewById(R.id.house_item));
		Intent toHouses = shadowOf(publish).getNextStartedActivityForResult().intent;
		NearbyHousesActivity houses = Robolectric.buildActivity(NearbyHousesActivity.class, toHouses).setup().get();
		Taps.until("the nearby houses", () -> !houses.houses.isEmpty());
		ListView rows = (ListView) houses.listView.getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		shadowOf(publish).receiveResult(toHouses, Activity.RESULT_OK, shadowOf(houses).getResultIntent());
		GridView photos = (GridView) publish.findViewById(R.id.photo_grid);
		Taps.tapRow(photos, photos.getCount() - 1);
		ContactActionSheet source = (ContactActionSheet) publish.getSupportFragmentManager().findFragmentByTag("operate");
		Taps.tap(source.getDialog().findViewById(R.id.publish_entry_2));
		ArrayList<String> picked = new ArrayList<String>();
		for (String name : new String[] { "gate.jpg", "garden.jpg" }) {
			File photo = new File(publish.getCacheDir(), name);
			try (FileOutputStream out = new FileOutputStream(photo)) {
				Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			picked.add(photo.getAbsolutePath());
		}
		shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("imagesPath", picked));
		// the first picked photo opens and is taken out: the strip keeps the other and its add tile
		Taps.tapRow(photos, 0);
		Intent toGallery = shadowOf(publish).getNextStartedActivityForResult().intent;
		AlbumSelectedGalleryActivity gallery = Robolectric.buildActivity(AlbumSelectedGalleryActivity.class, toGallery).setup().get();
		assertEquals("1/2", ((TextView) gallery.findViewById(R.id.title_text)).getText().toString());
		Taps.tap(gallery.findViewById(R.id.title_right_btn));
		Taps.tap(gallery.dialog.findViewById(R.id.messageNegetiveButton));
		Taps.tap(gallery.findViewById(R.id.title_left_btn));
		shadowOf(publish).receiveResult(toGallery, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
		assertEquals(2, photos.getCount());
		assertEquals(picked.get(1), publish.getImages().get(0).getUri());
		// a face picked from the input bar's pages goes into the post's text, where the cursor is
		text.setSelection(text.length());
		pickFirstFace(publish);
		Taps.tap(publish.findViewById(R.id.consult_text_cb));
		Taps.until("publish.address != null", () -> publish.address != null);
		Taps.tap(publish.findViewById(R.id.textview_forward));
		assertTrue(publish.isFinishing());

		// the estate's feed beneath shows the post at once and takes the server's id (past the seeded 1 and 2) when it is stored
		Taps.until("feed.dynamics.getFirst().getDynamicId() > 2", () -> feed.dynamics.getFirst().getDynamicId() > 2);
		Dynamic posted = feed.dynamics.getFirst();
		assertEquals("望京花园小区绿化很好[微笑]", posted.getComment());
		assertTrue(posted.getLocation().startsWith("北京"));
		// the feed shows the face about as high as the text beside it (it stood 8 px)
		faceFitsText((TextView) feed.dynamicAdapter.getView(0, null, null).findViewById(R.id.dynamic_content));
		// the servers store it with the one photo left's upload
		Taps.until("the post stored with its photo", () -> PostBlankLinesTest.estateList()
				.matches("(?s).*\\{[^{}]*\"Comment\":\"望京花园小区绿化很好\\[微笑\\]\"[^{}]*\"DynamicImages\":\\[\"http://[^\",]*\"\\][^{}]*\\}.*"));
	}

	/** Held down, the estate feed's more button opens the post form alone, not also the sheet its tap opens. */
	@Test
	public void aLongPressOnTheFeedsMoreOpensThePostFormAlone() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000001", "123456");
		SpecHouseTrendsActivity feed = estateFeed(2);
		View more = feed.findViewById(R.id.more_button);
		long now = SystemClock.uptimeMillis();
		more.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		SignedInStart.idle(ViewConfiguration.getLongPressTimeout() + 500);
		more.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		Taps.idle();
		assertEquals(PublishActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
		assertNull(feed.getSupportFragmentManager().findFragmentByTag("operate"));
	}

	/** The first face in a text is between 0.7 and 2 times the text's size high. */
	public static void faceFitsText(TextView text) {
		float ratio = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0].getDrawable().getBounds().height() / text.getTextSize();
		assertTrue("a face " + ratio + " times the text's size", ratio >= 0.7f && ratio <= 2f);
	}

	/** Opens a post form's face pages with its input bar's face button and taps the first face on the page shown. */
	static void pickFirstFace(Activity form) {
		Taps.tap(form.findViewById(R.id.emojiButton));
		ViewPager faces = (ViewPager) form.findViewById(R.id.pager_face);
		View shownPage = null;
		for (int i = 0; i < faces.getChildCount(); i++) {
			if (faces.getChildAt(i).getLeft() == faces.getScrollX())
				shownPage = faces.getChildAt(i);
		}
		Taps.tapRow((GridView) shownPage.findViewById(R.id.gridView), 0);
	}

	/** Loupan 11's feed once it lists {@code count} dynamics (a post goes on after its screen has closed). */
	static SpecHouseTrendsActivity estateFeed(int count) throws Exception {
		Intent estate = new Intent(RuntimeEnvironment.getApplication(), SpecHouseTrendsActivity.class).putExtra("loupanId", 11);
		SpecHouseTrendsActivity feed = Robolectric.buildActivity(SpecHouseTrendsActivity.class, estate).setup().get();
		Taps.until("the feed's " + count + " dynamics", () -> feed.dynamics != null && feed.dynamics.size() >= count);
		return feed;
	}
}
