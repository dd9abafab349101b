package com.selvono.android.social.ui.plugin.video;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Surface that starts the given camera's preview when it is created and restarts it when the
 * surface changes. It never releases the camera.
 */
public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback{
		
	private SurfaceHolder holder;
	
	private Camera camera;
	 
	public CameraPreview(Context context, Camera camera) {
		super(context);
		
		this.camera = camera;
		
		// Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        holder = getHolder();
        holder.addCallback(this);
        // deprecated setting, but required on Android versions prior to 3.0
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		try {
            // IOException is logged, and a failure leaves the preview not started.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            String msg = "Error setting camera preview: " + e.getMessage();
            Log.e("CameraPreview", msg, e);
        }
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		
		// If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        if (this.holder.getSurface() == null){
          // preview surface does not exist
          return;
        }

        // stop preview before making changes
        try {
            // Stopping a preview that is not running may throw, so that error is ignored.
            camera.stopPreview();
        } catch (Exception ignored){
        }

        // start preview with new settings
        try {
            // Uses the holder field from getHolder, not the callback parameter.
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();

        } catch (Exception e) {
            String msg = "Error starting camera preview: " + e.getMessage();
            Log.e("CameraPreview", msg, e);
        }
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}
}
