/*
 * Removes one attached image at the position stored in the tapped view's tag. It removes it from
 * selectedImages, from the preview manager's lists and container, and from imageEntities, then
 * refreshes the preview, counter and send button.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.view.View;

final class RemoveImageClickListener implements View.OnClickListener {
  final FaceFooterHelper.InternalInputFooterWithEdittext owner;

  RemoveImageClickListener(FaceFooterHelper.InternalInputFooterWithEdittext owner) {
    this.owner = owner;
  }

  public final void onClick(View v) {
    // The tag must hold an Integer. Unboxing it to an int selects remove(int), which removes by
    // position, not remove(Object).
    int index = (Integer) v.getTag();
    owner.selectedImages.remove(index);
    ImagePreviewManager previewManager = owner.imageAdapter;
    if (previewManager.entities != null && previewManager.entities.size() > index) {
      previewManager.entities.remove(index);
      previewManager.paths.remove(index);
      previewManager.container.removeViewAt(index);
    }
    owner.imageEntities.remove(index);
    owner.imageAdapter.refresh();
    owner.refreshImageCount();
    owner.refreshSendButton();
  }

}
