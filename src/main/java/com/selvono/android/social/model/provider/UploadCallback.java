/*
 * Result handler QiNiuImageUploader uses when the image is an http URL found in ImageLoader's disc
 * cache. It reports no progress. It sets the owner's result to null or to the parsed QiNiuEntity,
 * then notifies the waiting thread object so uploadImage stops waiting.
 */
package com.selvono.android.social.model.provider;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.QiNiuEntity;

import org.json.JSONObject;

final class UploadCallback extends com.qiniu.auth.e {

  private final Thread waitingThread;

  UploadCallback(QiNiuImageUploader qiNiuImageUploader, Thread th) {
    owner = qiNiuImageUploader;
    waitingThread = th;
  }

  @Override
  public void a(Exception e) {
    owner.result = null;
    synchronized (this.waitingThread) {
      this.waitingThread.notifyAll();
    }
  }

  @Override
  public void a(JSONObject response) {
    Gson gson = new Gson();
    owner.result = gson.fromJson(response.toString(), QiNiuEntity.class);
    synchronized (this.waitingThread) {
      this.waitingThread.notifyAll();
    }
  }

  private final QiNiuImageUploader owner;

}
