/*
 * Camera button handler. When external storage is mounted, it opens the album activity in photo
 * mode with request code 10050, passing the room left and the current selection. Otherwise it
 * shows the no-sdcard tip.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.AlbumLocalActivity;

final class TakePhotoClickListener implements View.OnClickListener {
  final FaceFooterHelper.InternalInputFooterWithEdittext owner;

  TakePhotoClickListener(FaceFooterHelper.InternalInputFooterWithEdittext owner) {
    this.owner = owner;
  }

  public final void onClick(View view) {
    // Without mounted external storage no activity starts, and only the tip is shown.
    if (android.os.Environment.getExternalStorageState().equals(
        android.os.Environment.MEDIA_MOUNTED)) {
      Intent intent2 = new Intent(owner.helper.context,
          AlbumLocalActivity.class);
      // Marks this launch as photo mode. Results that carry isTakePhoto true are loaded on a
      // worker thread by FaceGetImageReceiver.
      intent2.putExtra("isTakePhoto", true);
      // With nothing attached and the default limit, this is 40 - 1 - 0 + 1 = 40.
      intent2.putExtra("maxImageCount",
          owner.helper.maxImageCount - 1 - owner.imageEntities.size() + 1);
      intent2.putExtra("selectedAlbumImages",
          owner.selectedImages);
      if (owner.fragment != null) {
        owner.fragment.startActivityForResult(intent2,
            10050);
      } else {
        ((Activity) owner.helper.context).startActivityForResult(
            intent2, 10050);
      }
    } else {
      UiUtils.showToastResId(owner.helper.context,
          R.string.no_sdcard_tip);
    }
  }
}
