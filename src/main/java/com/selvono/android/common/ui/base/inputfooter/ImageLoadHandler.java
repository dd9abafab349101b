/*
 * Finishes a camera image loaded by LoadImageRunnable on the handler's thread. It appends the
 * image to selectedImages and tells the callback. Unless selectMode is on, it also attaches the
 * image, shows the image strip, refreshes the counters and send button, and scrolls the strip to
 * the end.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.os.Handler;
import android.os.Message;

import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.ArrayList;

final class ImageLoadHandler extends Handler {

    final FaceFooterHelper.InternalInputFooterWithEdittext owner;

    ImageLoadHandler(FaceFooterHelper.InternalInputFooterWithEdittext owner) {
      super();
      this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
      if (owner.selectedImages == null) {
        owner.selectedImages = new ArrayList<ImageEntity>();
      }
      // The bundle carries the image under the key "image". If the worker fails, no message
      // arrives at all.
      ImageEntity image = (ImageEntity) msg.getData()
          .getSerializable("image");
      owner.selectedImages.add(image);
      // In select mode the image joins selectedImages and goes to the callback, but imageEntities
      // and the preview are left unchanged.
      if (owner.selectMode) {
        owner.callback.onSelectImage(owner.selectedImages);
      } else {
        // This test always passes right after the add above, so the display branch always runs
        // when selectMode is off.
        if (owner.selectedImages != null
            && owner.selectedImages.size() > 0) {
          owner.imageStripLayout
              .setVisibility(android.view.View.VISIBLE);
          owner.emojiPager2
              .setVisibility(android.view.View.GONE);
          owner.pageIndicator
              .setVisibility(android.view.View.GONE);
          owner.toolLayout
              .setVisibility(android.view.View.GONE);
          owner.callback
              .onSelectImage(owner.selectedImages);
          // Only the new image is added to imageEntities, while the preview is given the whole
          // selection.
          owner.imageEntities.add(image);
          owner.imageAdapter
              .setImages(owner.selectedImages);
          owner.refreshImageCount();
          owner.refreshSendButton();
          owner.imageScrollView.post(new ScrollToEndRunnable(
              owner));
        }
      }
    }

}
