/*
 * Prepares ScanCaptureActivity for scanning. If the preview surface already exists it opens the
 * camera right away; otherwise it registers the activity as the surface callback. It then clears
 * the decode formats and character set, turns the beep on only in normal ringer mode and always
 * turns vibration on.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.media.AudioManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selvono.android.social.R;

final class ScanCameraInitTask implements Runnable {
    final ScanCaptureActivity activity;
    
    ScanCameraInitTask(ScanCaptureActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        SurfaceHolder surfaceHolder = ((SurfaceView) activity.findViewById(R.id.previewView))
                .getHolder();
        if (activity.hasSurface) {
            // The surface already exists, so init the camera here.
            activity.initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(activity);
            // The push-buffer type was needed for camera preview on older platforms and is ignored
            // from API 11 on.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        activity.decodeFormats = null;
        activity.characterSet = null;

        activity.playBeep = true;
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            activity.playBeep = false;
        }
        activity.initBeepSound();

        activity.vibrate = true;
    }
}
