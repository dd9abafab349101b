/*
 * Hands camera preview frames to a Handler on request. A caller registers this callback on the
 * camera and then calls requestPreviewFrame with a handler and a message code. The next frame is
 * sent as a message that carries the camera resolution and the raw bytes, and then the request is
 * cleared.
 */
package com.selvono.android.social.ui.plugin.scanner;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

final class CameraPreviewCallback implements Camera.PreviewCallback {

  private final CameraManager2 cameraManager;
  private final boolean oneShot;
  private Handler previewHandler;
  private int previewMessage;

  CameraPreviewCallback(CameraManager2 cameraManager, boolean oneShot) 
  {
    this.cameraManager = cameraManager;
    this.oneShot = oneShot;
  }

  void requestPreviewFrame(Handler handler, int message) 
  {
    this.previewHandler = handler;
    this.previewMessage = message;
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) 
  {
    Point cameraResolution = cameraManager.getCameraResolution();
    if (!oneShot)
    {
      camera.setPreviewCallback(null);
    }
    if (previewHandler != null) 
    {
      Message message = previewHandler.obtainMessage(previewMessage, cameraResolution.x,
                                                     cameraResolution.y, data);
      message.sendToTarget();
      // Clearing the handler drops later frames until requestPreviewFrame is called again, so each
      // request yields at most one message.
      previewHandler = null;
    }
  }

}
