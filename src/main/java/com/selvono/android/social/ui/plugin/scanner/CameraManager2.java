/*
 * Keeps one process-wide camera wrapper: init creates it once from a context, and get returns it,
 * or null before init. openCamera opens the device camera on a preview surface and records the
 * preview size. startPreview and stopPreview toggle the previewing flag. requestPreviewFrame works
 * only while previewing, and arms a one-shot callback that delivers a single frame to a handler.
 * closeCamera stops the preview before releasing, so callers go init, openCamera, startPreview,
 * then frame requests.
 */
package com.selvono.android.social.ui.plugin.scanner;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The one camera of the scanner: opens it on the preview surface, runs the preview and hands single
 * preview frames to the decoder.
 */
public final class CameraManager2 {

  private static CameraManager2 cameraManager;

  private final Context context;
  private final CameraPreviewCallback previewCallback;
  private Camera camera;
  private Point cameraResolution;
  private boolean previewing;

  /**
   * Later calls keep the first instance and ignore their context.
   */
  public static void init(Context context) {
    if (cameraManager == null) {
      cameraManager = new CameraManager2(context);
    }
  }

  public static CameraManager2 get() {
    return cameraManager;
  }

  private CameraManager2(Context context) {
    this.context = context;
    this.previewCallback = new CameraPreviewCallback(this, true);
  }

  /**
   * A second call while the camera is open does nothing, so the surface and resolution stay those
   * of the first call.
   */
  public void openCamera(SurfaceHolder holder) throws IOException {
    if (camera == null) {
      camera = Camera.open();
      if (camera == null) {
        // Camera.open returns null when the device has no back-facing camera, and that case is
        // reported as an IOException.
        throw new IOException();
      }
      camera.setPreviewDisplay(holder);
      Camera.Size size = camera.getParameters().getPreviewSize();
      cameraResolution = new Point(size.width, size.height);
    }
  }

  public void closeCamera() {
    if (camera != null) {
      stopPreview();
      camera.release();
      camera = null;
    }
  }

  public void startPreview() {
    if (camera != null && !previewing) {
      camera.startPreview();
      previewing = true;
    }
  }

  public void stopPreview() {
    if (camera != null && previewing) {
      camera.setPreviewCallback(null);
      camera.stopPreview();
      previewCallback.requestPreviewFrame(null, 0);
      previewing = false;
    }
  }

  /**
   * The next preview frame goes to the handler as the given message.
   */
  public void requestPreviewFrame(Handler handler, int message) {
    // A request made while the camera is closed or not previewing is dropped, and no message ever
    // reaches the handler.
    if (camera != null && previewing) {
      previewCallback.requestPreviewFrame(handler, message);
      // The one-shot callback fires once and is then cleared by the camera, so each frame needs a
      // new request.
      camera.setOneShotPreviewCallback(previewCallback);
    }
  }

  Point getCameraResolution() {
    return cameraResolution;
  }

  /**
   * The luminance of a whole preview frame (its Y plane).
   */
  public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
    // The crop is the full frame (offset 0,0, size width by height), so the whole Y plane is
    // searched, not just the viewfinder square.
    return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height);
  }
}
