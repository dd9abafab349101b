/*
 * Worker-thread task that measures one taken photo with UIHelper.getImagesWH. It sends the
 * resulting ImageEntity to the footer's handler, which updates the views on its own thread.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.os.Bundle;
import android.os.Message;

import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class LoadImageRunnable implements Runnable {

    final FaceFooterHelper.InternalInputFooterWithEdittext.FaceGetImageReceiver receiver;
    private final ArrayList imagePaths;

    LoadImageRunnable(FaceFooterHelper.InternalInputFooterWithEdittext.FaceGetImageReceiver receiver,
        ArrayList imagePath) {
      this.receiver = receiver;
      imagePaths = imagePath;

    }

    public final void run() {
      try {
        // Only the first path is used. An empty list throws here and the catch swallows it, so no
        // message is sent.
        ImageEntity image = UIHelper.getImagesWH(
            receiver.owner.helper.context, imagePaths.get(0)
                .toString());
        // The image travels in a Bundle under "image", the key ImageLoadHandler reads, so it must
        // be Serializable.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putSerializable("image", image);
        msg.setData(data);
        receiver.owner.handler.sendMessage(msg);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

}
