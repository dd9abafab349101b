package com.selvono.android.social.ui.plugin.video;

import android.hardware.Camera;

import com.selvono.android.social.ui.utils.UIHelper;

import java.io.File;

/**
 * The camera and the video files of the recorder: one camera opened on first use, a new file for
 * each recorded segment, and the one output file the segments are merged into.
 */
public final class CameraManager {
	private Camera camera;

	CameraManager() {
	}

	public static CameraManager getInstance() {
		return SingletonHolder.instance;
	}

	public Camera getCamera() {
		if (camera == null) {
			camera = Camera.open();
		}
		return camera;
	}

	/** A new file for the next segment, beside the other media files (type 2 is video). */
	public File getOutputMediaFile() {
		return new File(UIHelper.getOutputMediaFileUri(2).getPath());
	}

	/** The merged video; each merge overwrites it. */
	public File getOutputFile() {
		return new File(getOutputMediaFile().getParentFile(), "video_merged.mp4");
	}
}
