/*
 * Runs the video recorder end to end under Robolectric. openRecorder registers a back camera and a
 * QCIF camcorder profile. Each clip is recorded by holding the preview while a bundled mp4 is
 * copied over the recorder's videoFile. The confirm button's started intent carries the merged
 * file's path in "vision", and mp4parser compares its first track's sample count with the sum of
 * the source clips. The first test goes on through preview, publish, a nearby-house pick and
 * playback; the second checks that a clip still held at finish is merged too.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.util.Matrix;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.video.VideoCacheManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

/**
 * Two clips recorded by holding the preview are merged by the recorder into one video; from the
 * preview it is posted with a bound house and text; the posted video plays from the cache it is downloaded to.
 * The camera is a device: its back camera and recording profile are Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordTest {

	@Test
	public void twoRecordedClipsAreMergedAndPosted() throws Exception {
		// The phone's location fix, given through the same system properties the city search test
		// uses.
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		SignedInStart.start("13800000001", "123456", "北京");
		VideoRecodActivity recorder = openRecorder();
		// Touches go to the frame's first child, the preview itself, not to the frame.
		View preview = ((FrameLayout) recorder.findViewById(R.id.record_preview)).getChildAt(0);
		// Clips are recorded in order, and each copy replaces videoFile while the preview is held,
		// so the merge sees two separate recordings.
		record(recorder, preview, "clip1.mp4");
		record(recorder, preview, "clip2.mp4");
		Taps.tap(recorder.findViewById(R.id.videorecord_confirm_btn));

		// getNextStartedActivity consumes the intent, so each later call sees the next activity
		// started.
		Intent toPreview = shadowOf(recorder).getNextStartedActivity();
		String merged = toPreview.getStringExtra("vision");
		IsoFile file = new IsoFile(merged);
		List<TrackBox> tracks = file.getMovieBox().getBoxes(TrackBox.class);
		// "vide" is the MP4 handler type of a video track; the checks read only the first track.
		assertEquals("vide", tracks.get(0).getMediaBox().getHandlerBox().getHandlerType());
		// The merge must keep every frame. If clip1 held 30 samples and clip2 held 25, the merged
		// track must hold 55.
		assertEquals(samples("clip1.mp4") + samples("clip2.mp4"), tracks.get(0).getSampleTableBox().getSampleSizeBox().getSampleCount());
		// The merged track header must carry the 90-degree rotation matrix.
		assertEquals(Matrix.ROTATE_90, tracks.get(0).getTrackHeaderBox().getMatrix());
		file.close();

		VideoPreviewActivity preview2 = Robolectric.buildActivity(VideoPreviewActivity.class, toPreview).setup().get();
		Taps.tap(preview2.findViewById(R.id.confirm_text));
		PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class, shadowOf(preview2).getNextStartedActivity())
				.setup().get();
		Taps.tap(publish.findViewById(R.id.item_chat_layout));
		Intent toHouses = shadowOf(publish).getNextStartedActivity();
		NearbyHousesActivity houses = Robolectric.buildActivity(NearbyHousesActivity.class, toHouses).setup().get();
		Taps.until("the nearby houses", () -> !houses.houses.isEmpty());
		ListView rows = (ListView) houses.listView.getRefreshableView();
		// tapRow counts header rows, so the header count is the position of the first house.
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		// The activities are built separately, so the houses screen's result is handed to the
		// publish screen by hand.
		shadowOf(publish).receiveResult(toHouses, Activity.RESULT_OK, shadowOf(houses).getResultIntent());
		((EditText) publish.findViewById(R.id.send_message_edit)).setText("样板间实拍");
		Taps.tap(publish.findViewById(R.id.tv_right));
		// Polls until the newest broadcast carries a Dynamic whose state has left 1; the next
		// assertion then requires exactly 0.
		Taps.until("the post stored", () -> lastSent() != null && lastSent().getPostState() != 1);
		Dynamic posted = lastSent();
		assertEquals(0, posted.getPostState());
		// The stored post must point at a remote http URL, not at the local merged file.
		assertTrue(posted.getVideoPath(), posted.getVideoPath().startsWith("http://"));

		VideoPlayActivity.start(publish, posted.getVideoPath(), null, null, "样板间实拍");
		VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(publish).getNextStartedActivity())
				.setup().get();
		// VideoCacheManager derives the cache file's path from the URL; the wait ends once the
		// player has written bytes there.
		File cached = new File(VideoCacheManager.getCachedPath(posted.getVideoPath()));
		Taps.until("the video cached", () -> cached.exists() && cached.length() > 0);
		assertEquals(View.VISIBLE, player.findViewById(R.id.video_cover_play_icon).getVisibility());
	}

	@Test
	public void aClipStillRecordingIsMergedOnFinish() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		VideoRecodActivity recorder = openRecorder();
		View preview = ((FrameLayout) recorder.findViewById(R.id.record_preview)).getChildAt(0);
		record(recorder, preview, "clip1.mp4");
		// the second clip is still being held when the finish button is tapped
		long now = SystemClock.uptimeMillis();
		// A down with no up: the second clip is still recording when confirm is tapped.
		preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		SignedInStart.idle(3000);
		// The clip's bytes go into the recorder's file while the finger is still down.
		Files.copy(Path.of(VideoRecordTest.class.getResource("/video/clip2.mp4").toURI()), recorder.videoFile.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		Taps.tap(recorder.findViewById(R.id.videorecord_confirm_btn));

		IsoFile file = new IsoFile(shadowOf(recorder).getNextStartedActivity().getStringExtra("vision"));
		assertEquals(samples("clip1.mp4") + samples("clip2.mp4"),
				file.getMovieBox().getBoxes(TrackBox.class).get(0).getSampleTableBox().getSampleSizeBox().getSampleCount());
		file.close();
	}

	/** The recorder screen on a phone with a back camera. */
	private static VideoRecodActivity openRecorder() {
		// Camera id 0 is registered as a back-facing camera.
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		// A QCIF profile (176×144 at 15 fps) for camera 0. Both registrations come before
		// buildActivity, so the activity's setup finds them.
		ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_QCIF,
				ShadowCamcorderProfile.createProfile(8000, CamcorderProfile.QUALITY_QCIF, 2, 2, 1000000, 15, 176, 144, 3, 64000, 44100, 1));
		return Robolectric.buildActivity(VideoRecodActivity.class).setup().get();
	}

	private static Dynamic lastSent() {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Reads the Dynamic from the "data" extra of the newest broadcast the application has
		// sent.
		return (Dynamic) sent.get(sent.size() - 1).getSerializableExtra("data");
	}

	/** Holds the preview for a good second; the camera (a device) writes the clip into the recorder's file. */
	private static void record(VideoRecodActivity recorder, View preview, String clip) throws Exception {
		long now = SystemClock.uptimeMillis();
		preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The preview is held for three seconds before the clip's bytes arrive, as during a real
		// recording.
		SignedInStart.idle(3000);
		Files.copy(Path.of(VideoRecordTest.class.getResource("/video/" + clip).toURI()), recorder.videoFile.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		// A short idle lets the recorder handle the release before the next clip or tap.
		SignedInStart.idle(100);
	}

	private static long samples(String clip) throws Exception {
		// Counts the samples of the bundled clip's first track, the reference for the merged file.
		IsoFile file = new IsoFile(new File(VideoRecordTest.class.getResource("/video/" + clip).toURI()).getPath());
		long n = file.getMovieBox().getBoxes(TrackBox.class).get(0).getSampleTableBox().getSampleSizeBox().getSampleCount();
		file.close();
		return n;
	}
}
