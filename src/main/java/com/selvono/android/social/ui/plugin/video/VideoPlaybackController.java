/*
 * Moves one video item from a cache check, through download, to playback. prepareOrDownload shows
 * the play icon when the disc cache holds the file; otherwise it starts, or joins, a DownloadTask
 * shared through VideoCacheManager for the URL. togglePlay chooses between that and playVideo.
 * playVideo builds a texture view on API 14 and above, or a MediaSurfaceView below that, and hands
 * it to the ControlsListener. The integer state records which branch ran last.
 */
package com.selvono.android.social.ui.plugin.video;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.selvono.android.social.model.util.NetworkUtils;

import java.io.File;

/**
 * Manages the playback of a single Video item.
 */
public final class VideoPlaybackController {

	private PlayStateLayout layout;
	private Context context;
	private Handler handler;

	/**
	 * Original URL
	 **/
	private String url;

	private String key;

	/**
	 * 0 at construction, -1 when no network was found, 2 once a download was started or joined,
	 * and 4 when the first check found a cached file.
	 */
	private int state = 0;

	private ControlsListener controls;
	private DownloadTask dt;

	public VideoPlaybackController(Context cont, String vkey, String vurl,
			PlayStateLayout vlayout, ControlsListener vcontrols) {

		this.key = vkey;
		this.url = vurl;
		this.context = cont;
		this.handler = new Handler();

		this.layout = vlayout;
		this.controls = vcontrols;

	}

	public final void prepareOrDownload() {

		String path = VideoCacheManager.getCachedPath(this.url);
		File file = new File(path);
		boolean fileExist = file.exists();
		if (fileExist) {

			// Only a check while state is still 0 shows the play icon and moves to 4. A later
			// check with the file present hides the overlay instead. Example: a download that
			// finished while state stayed 2.
			if (state == 0) {
				layout.showPlayIcon();
				state = 4;
			} else {
				layout.setVisibility(View.GONE);
			}

		} else {

			// When no file is cached and the URL has no http or https scheme, nothing happens and
			// state stays unchanged.
			if (this.url.startsWith("http://")
					|| this.url.startsWith("https://")) {
				String url = this.url;

				layout.showProgress();

				// The progress indicator is already showing when the network check fails. With
				// state -1, togglePlay retries by calling this method again.
				if (!NetworkUtils.isNetworkAvailable(this.context)) {
					state = -1;
					return;
				}

				state = 2;

				// reuse a download already running for this URL
				this.dt = VideoCacheManager.getInstance().getDownloadTasks()
						.get(url);
				// The first controller for a URL creates and registers the task, and that task
				// reports to this controller's layout. Later controllers reuse the task and show
				// the play icon only once its progress reached 100.
				if ((this.dt == null)) {
					layout.resetProgress();
					dt = new DownloadTask(url);
					VideoCacheManager.getInstance().getDownloadTasks()
							.put(url, this.dt);
					this.dt.setLayout(layout);
					this.dt.execute();
				} else if (this.dt.getProgress() >= 100) {
					layout.showPlayIcon();
				}
			}
		}
	}

	public final void playVideo() {

		String path = VideoCacheManager.getCachedPath(this.url);
		// use texture view
		if (Build.VERSION.SDK_INT >= 14) {
			VideoTextureView vt = new VideoTextureView(context);
			vt.setOnCompletionListener(new CompletionListener(this));
			vt.setOnPreparedListener(new PreparedListener(this, vt));
			vt.setOnErrorListener(new PlaybackErrorListener(this));

			vt.setVideoPath(path);
			vt.setLooping();
			// The same new view is passed to onHide and then onShow; the host's listener decides
			// what each call does.
			this.controls.onHide(vt);
			this.controls.onShow(vt);

		} else {

			MediaSurfaceView ms = new MediaSurfaceView(context);
			ms.setVideoPath(path);
			ms.enableLooping();
			this.controls.onHide(ms);
			this.controls.onShow(ms);
		}
	}

	/**
	 * @return the state
	 */
	public final int getState() {
		return state;
	}

	/**
	 * A tap on the full-screen player: plays the cached file once it is there (state 4), otherwise
	 * prepares or downloads it, as the inline player does.
	 */
	public final void togglePlay() {
		// State 4 is set only by prepareOrDownload's first-check branch.
		if (state == 4) {
			playVideo();
		} else {
			prepareOrDownload();
		}
	}

}
