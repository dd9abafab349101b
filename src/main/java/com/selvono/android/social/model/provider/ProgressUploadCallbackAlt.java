/*
 * Has the same role as ProgressUploadCallback but is handed to the Uri-based upload call in
 * QiNiuImageUploader. It sets the owner's result and notifies the waiting thread object so
 * uploadImage's wait loop exits, and it passes progress to an optional listener.
 */
package com.selvono.android.social.model.provider;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.ProgressListener;

import org.json.JSONObject;

final class ProgressUploadCallbackAlt extends com.qiniu.auth.e {
  private final Thread waitingThread;
  private final ProgressListener progressListener;

  ProgressUploadCallbackAlt(QiNiuImageUploader qiNiuImageUploader, Thread th, ProgressListener lis) {
    owner = qiNiuImageUploader;
    waitingThread = th;
    progressListener = lis;
  }

  @Override
  public void a(Exception e) {
    // Null tells uploadImage the upload failed. It is set before notifyAll so the woken loop sees
    // a value other than PENDING.
    owner.result = null;
    synchronized (waitingThread) {
      waitingThread.notifyAll();
    }
  }

  @Override
  public void a(JSONObject response) {
    Gson gson = new Gson();
    owner.result = gson.fromJson(response.toString(), QiNiuEntity.class);
    synchronized (waitingThread) {
      waitingThread.notifyAll();
    }
  }

  @Override
  public void a(long uploadedBytes, long totalBytes) {
    if (progressListener != null) {
      try {
        if (progressListener.updatePercent(totalBytes, uploadedBytes)) {
          progressListener.onProgress(totalBytes, uploadedBytes);
        }
      } catch (Exception e) {}
    }
  }

  private final QiNiuImageUploader owner;
}
