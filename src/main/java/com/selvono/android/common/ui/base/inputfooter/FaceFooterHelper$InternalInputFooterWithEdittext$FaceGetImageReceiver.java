package com.selvono.android.common.ui.base.inputfooter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public class FaceFooterHelper$InternalInputFooterWithEdittext$FaceGetImageReceiver extends BroadcastReceiver {

    final FaceFooterHelper$InternalInputFooterWithEdittext owner;

    public FaceFooterHelper$InternalInputFooterWithEdittext$FaceGetImageReceiver(
        FaceFooterHelper$InternalInputFooterWithEdittext owner) {
      this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null) {
        if (owner.selectedImages == null) {
          owner.selectedImages = new ArrayList<ImageEntity>();
        }
        ArrayList imagesUri = (ArrayList<String>) intent
            .getSerializableExtra("imagesPath");
        boolean isTakePhoto = intent.getBooleanExtra("isTakePhoto",
            false);
        if (!isTakePhoto) {
          for (String path : (ArrayList<String>) imagesUri) {
            ImageEntity image = UIHelper.getImagesWH(
                owner.helper.context, path);
            owner.selectedImages.add(image);
          }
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
            owner.imageEntities
                .addAll(owner.selectedImages);
            owner.imageAdapter
                .setImages(owner.selectedImages);

            owner.refreshImageCount();

            owner.refreshSendButton();

            owner.imageScrollView
                .post(new ScrollToEndRunnable(owner));
          }
        } else {
          new Thread(new LoadImageRunnable(this, imagesUri))
              .start();
        }
      }
    }

}
