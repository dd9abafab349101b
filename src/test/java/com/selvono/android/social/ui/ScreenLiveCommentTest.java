/*
 * Drives the live news screen through three visits built from one intent. The first visit sends a
 * comment. The second reads that comment at the top, likes the news, and sends a comment with a
 * picked place whose address must then appear in the server's comment list. The third takes a
 * photo through the camera. Each visit is awaited through open and each send through the screen's
 * submitting flag, and the like and the place are checked through direct API calls made with the
 * user's token.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.ui.entity.InformationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A comment sent on the live news screen is stored: the next visitor of the live page reads it first and can like the news; a comment takes a place (位置) and a photo (拍照). */
@RunWith(RobolectricTestRunner.class)
public class ScreenLiveCommentTest {

	@Test
	public void aSentCommentIsListedFirst() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		HouseNewsListActivity news = Robolectric.buildActivity(HouseNewsListActivity.class).setup().get();
		Taps.until("the news list", () -> news.newsAdapter != null);
		InformationEntity item = (InformationEntity) news.newsAdapter.getItem(0);
		// launch starts the screen from the news list, so its intent is taken from the shadow and
		// reused for every later visit.
		ActivityScreenLive2.launch(news, "" + item.getId(), item);
		Intent live = shadowOf(news).getNextStartedActivity();

		ActivityScreenLive2 screen = open(live);
		// Tapped first to reach the comment input, as in each later visit.
		Taps.tap(screen.findViewById(R.id.bottom_send_button));
		((EditText) screen.findViewById(R.id.bottom_comment_input_edit)).setText("排队的人真多");
		Taps.tap(screen.findViewById(R.id.bottom_comment_send_button));
		// The send is over once submitting turns false, so a screen built after this point sees
		// the stored comment.
		Taps.until("the comment sent", () -> !screen.submitting);

		ActivityScreenLive2 again = open(live);
		// A fresh screen loads its comments again, so this comment at index 0 shows it was stored
		// and listed first.
		assertEquals("排队的人真多", again.commentList.get(0).getComment());

		// the bar's like icon likes the news on the servers
		Taps.tap(again.findViewById(R.id.bar_support_icon));
		// Each poll fetches the news detail again until the reply reports the like.
		Taps.until("the like stored", () -> detail(item.getId()).contains("\"IsSupport\":true"));

		// 位置 opens the place picker; the place it answers reads in the bar and is stored with the comment
		Taps.tap(again.findViewById(R.id.bottom_send_button));
		TextView place = again.findViewById(R.id.bottom_comment_address_icon);
		Taps.tap(place);
		// The picker is started for a result, and its answer of coordinates and an address is sent
		// back by hand.
		Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
		assertEquals(MapChoiceAddressActivity.class.getName(), pick.getComponent().getClassName());
		shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(Constants.LATITUDE, 39.92)
				.putExtra(Constants.LONGTITUDE, 116.43).putExtra(Constants.ADDRESS, "朝阳门外大街"));
		assertEquals("朝阳门外大街", place.getText().toString());
		((EditText) again.findViewById(R.id.bottom_comment_input_edit)).setText("售楼处就在这");
		Taps.tap(again.findViewById(R.id.bottom_comment_send_button));
		Taps.until("the comment sent", () -> !again.submitting);
		String comments = Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
				"http://api.example/API/V2/News/CommentList?NewsId=" + item.getId());
		assertTrue(comments, comments.contains("朝阳门外大街"));

		// 拍照 opens the camera; the photo it takes shows in the bar, ready to send
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityScreenLive2 photo = open(live);
		Taps.tap(photo.findViewById(R.id.bottom_send_button));
		Taps.tap(photo.findViewById(R.id.bottom_comment_camera_icon));
		Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result carries no data. The photo is expected at the EXTRA_OUTPUT address
		// given in the request, which the screen keeps as pendingImagePath.
		shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, photo.imagePreviewView.getVisibility());
		assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString(), photo.pendingImagePath);
	}

	/**
	 * Wraps the checked exception of the API call in an AssertionError, so the call can run inside
	 * the polling lambda.
	 */
	private static String detail(int newsId) {
		try {
			return Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
					"http://api.example/API/V2/News/Detail?id=" + newsId);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Builds a screen from the intent and waits until its comment list is loaded. Each of the
	 * three visits goes through here.
	 */
	private static ActivityScreenLive2 open(Intent intent) throws InterruptedException {
		ActivityScreenLive2 screen = Robolectric.buildActivity(ActivityScreenLive2.class, intent).setup().get();
		Taps.until("the comments", () -> screen.commentList != null);
		return screen;
	}
}
