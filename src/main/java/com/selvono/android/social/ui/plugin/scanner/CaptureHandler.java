/*
 * Runs a decode loop between the main thread and a decode thread of its own. The constructor sets
 * the zxing hints, starts the thread and the preview, and asks for the first frame. Each frame
 * arrives on the decode thread as DECODE; decode then posts DECODE_SUCCEEDED or DECODE_FAILED back
 * to this main-thread handler, and a failure asks for the next frame. The running flag ends the
 * loop after the first success or after quit. CameraManager2 must be initialised and its camera
 * opened before construction.
 */
package com.selvono.android.social.ui.plugin.scanner;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selvono.android.social.ui.ScanCaptureActivity;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs the scan: asks the camera for a frame, decodes it with zxing on a thread of its own, and
 * hands a result to the activity or asks for the next frame.
 */
public final class CaptureHandler extends Handler {

  static final int DECODE = 1;
  static final int DECODE_SUCCEEDED = 2;
  static final int DECODE_FAILED = 3;
  static final int QUIT = 4;

  private final ScanCaptureActivity activity;
  private final HandlerThread decodeThread;
  private final Handler decodeHandler;
  private final MultiFormatReader reader = new MultiFormatReader();
  private boolean running = true;

  public CaptureHandler(ScanCaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
    // Bound to the main looper, so handleMessage and the activity calls run on the UI thread
    // whichever thread builds this.
    super(Looper.getMainLooper());
    this.activity = activity;
    Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
    // Null or empty formats add no format hint, so the reader falls back to its defaults.
    if (decodeFormats != null && !decodeFormats.isEmpty()) {
      hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
    }
    if (characterSet != null) {
      hints.put(DecodeHintType.CHARACTER_SET, characterSet);
    }
    // Points the reader finds while decoding are passed on to the viewfinder to draw.
    hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(activity.getViewfinderView()));
    reader.setHints(hints);
    decodeThread = new HandlerThread("scanner-decode");
    decodeThread.start();
    decodeHandler = new Handler(decodeThread.getLooper()) {
      @Override
      public void handleMessage(Message message) {
        if (message.what == DECODE) {
          // obj holds the frame bytes, arg1 its width and arg2 its height.
          decode((byte[]) message.obj, message.arg1, message.arg2);
        }
      }
    };
    CameraManager2.get().startPreview();
    requestNextFrame();
  }

  void decode(byte[] data, int width, int height) {
    Result result = null;
    try {
      PlanarYUVLuminanceSource source = CameraManager2.get().buildLuminanceSource(data, width, height);
      // decodeWithState uses the hints set once in the constructor instead of setting them again
      // for each frame.
      result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
    } catch (ReaderException e) {
      // no code in this frame
    } catch (RuntimeException e) {
      // a frame smaller than the preview size
    } finally {
      // The reader's state is reset after every frame, success or not.
      reader.reset();
    }
    if (result != null) {
      obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
    } else {
      obtainMessage(DECODE_FAILED).sendToTarget();
    }
  }

  @Override
  public void handleMessage(Message message) {
    // After a success or quit, results still queued are dropped, so handleDecode runs at most once
    // per handler.
    if (!running) {
      return;
    }
    switch (message.what) {
    case DECODE_SUCCEEDED:
      // Cleared before handleDecode, so no further frame is requested.
      running = false;
      activity.handleDecode((Result) message.obj);
      break;
    case DECODE_FAILED:
      requestNextFrame();
      break;
    }
  }

  private void requestNextFrame() {
    CameraManager2.get().requestPreviewFrame(decodeHandler, DECODE);
    activity.drawViewfinder();
  }

  /**
   * Stops the preview, ends the decode thread's looper and removes queued results; the cleared
   * flag also drops any result posted after the removal.
   */
  public void quit() {
    running = false;
    CameraManager2.get().stopPreview();
    decodeThread.quit();
    removeMessages(DECODE_SUCCEEDED);
    removeMessages(DECODE_FAILED);
  }
}
