/*
 * Handles the result of uploading one photo while a house is published. Each success appends the
 * returned path and a ";" to imagePathBuilder, drops the head of uploadQueue, and then either
 * uploads the next image or, once the queue is empty, submits the publish request. For example,
 * three queued images give "a;b;c;". A failure clears the collected paths and closes the progress
 * dialog.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.LoadingDialogHelper;

final class ImageUploadCallback2 implements Callback {
   final EsfRealPublishActivity host;

   ImageUploadCallback2(EsfRealPublishActivity host) {
      this.host = host;
   }

   @Override
   public final void onSucceed(Object data) {
      String imagePath = (String)data;
      this.host.imagePathBuilder.append(imagePath);
      this.host.imagePathBuilder.append(";");
      // Removing index 0 is what moves the queue forward, because QiNiuUploadTask always uploads
      // uploadQueue.get(0).
      this.host.uploadQueue.remove(0);
      if(this.host.uploadQueue.size() > 0) {
         ++this.host.uploadIndex;
         this.host.uploadImages();
      } else {
         this.host.submitPublish();
      }

   }

   @Override
   public final void onFail(String errorMessage) {
      this.host.imagePathBuilder.delete(0, this.host.imagePathBuilder.length());
      LoadingDialogHelper.setMessage("照片上传失败");
      this.host.progressDialog.dismiss();
      UiUtils.showToast((Context) this.host.activityRef, "照片上传失败");
   }
}
