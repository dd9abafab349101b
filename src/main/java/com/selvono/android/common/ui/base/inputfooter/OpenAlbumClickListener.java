/*
 * Launches the local album picker with request code 10051, telling it how many more images fit and
 * which ones are already selected. It is handed to the preview manager.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.AlbumLocalActivity;

final class OpenAlbumClickListener implements View.OnClickListener {
  final FaceFooterHelper.InternalInputFooterWithEdittext owner;

  OpenAlbumClickListener(FaceFooterHelper.InternalInputFooterWithEdittext owner) {
    this.owner = owner;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(owner.helper.context,
        AlbumLocalActivity.class);
    // Evaluates to maxImageCount minus the attached images, for example 40 - 1 - 5 + 1 = 35.
    intent.putExtra("maxImageCount", owner.helper.maxImageCount - 1
        - owner.imageEntities.size() + 1);
    intent.putExtra("selectedAlbumImages",
        owner.selectedImages);
    // With a fragment set, the result goes to that fragment. Otherwise the context must be an
    // Activity.
    if (owner.fragment != null) {
      owner.fragment.startActivityForResult(intent,
          10051);
    } else {
      ((Activity) owner.helper.context).startActivityForResult(
          intent, 10051);
    }
  }

}
