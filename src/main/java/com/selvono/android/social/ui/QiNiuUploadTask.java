/*
 * Background task that uploads the image at the head of the host's uploadQueue through
 * QiNiuImageUploader and returns its multimedia path, or null when the uploader returns no entity.
 * It never removes the queue entry; ImageUploadCallback2 does that after a success and then starts
 * the next upload.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.model.provider.QiNiuImageUploader;

final class QiNiuUploadTask extends PagedApiTask {
   final EsfRealPublishActivity host;

   QiNiuUploadTask(EsfRealPublishActivity host, Activity context, Callback callback) {
      super(context, callback);
      this.host = host;
   }

   @Override
   public final Object fetchPage(int pageIndex, int pageSize) {
      String path = null;
      QiNiuEntity qiNiuEntity = (new QiNiuImageUploader()).uploadImageAdaptive(this.host.activityRef, null, (String)this.host.uploadQueue.get(0));
      if(qiNiuEntity != null) {
         path = qiNiuEntity.getMultimediaPath();
      }

      return path;
   }
}
