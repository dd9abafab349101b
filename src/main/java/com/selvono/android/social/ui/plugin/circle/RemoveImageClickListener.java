/*
 * Removes one chosen image from the post screen, using the index stored in the tapped view's tag.
 * The gallery's image, path and child view at that index are removed only when the index is within
 * the gallery's image list. The selection entry is then removed, the gallery rebuilt, and the
 * scroll width and image visibility updated.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

/**
* 删除图片事件
*/
final class RemoveImageClickListener implements View.OnClickListener {

    final DynamicPostActivity activity;
    RemoveImageClickListener(DynamicPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        int index = (Integer) v.getTag();
        if (this.activity.imageGallery.images != null
                && this.activity.imageGallery.images.size() > index) {
            this.activity.imageGallery.images.remove(index);
            this.activity.imageGallery.imagePaths.remove(index);
            this.activity.imageGallery.container.removeViewAt(index);
        }
        this.activity.selectedImages.remove(index);
        this.activity.imageGallery.rebuildViews();

        activity.resetImageScrollWidth();
        activity.updateImageVisibility();
    }
}
