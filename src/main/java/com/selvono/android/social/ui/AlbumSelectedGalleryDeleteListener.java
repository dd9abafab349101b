/*
 * Handles the confirm button of the delete dialog in the selected-images gallery. It removes the
 * current image, then leaves the gallery if none remain or refreshes the pager and counter
 * otherwise.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class AlbumSelectedGalleryDeleteListener implements DialogInterface.OnClickListener {

    private final AlbumSelectedGalleryActivity activity;

    AlbumSelectedGalleryDeleteListener(AlbumSelectedGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removes by index, so currentPosition must still be the image on screen.
        activity.selectedImages.remove(activity.currentPosition);

        if (activity.selectedImages.size() == 0) {
            activity.onBackPressed();
        } else {
            activity.viewPager.getAdapter().notifyDataSetChanged();
            // If the deleted image was the last one, the pager moves back: with 3 images and
            // position 2, the size becomes 2 and the pager goes to 1.
            if (activity.selectedImages.size() <= activity.currentPosition) {
                activity.viewPager.setCurrentItem(activity.currentPosition - 1);
            }
            activity.counterView.setText((activity.currentPosition + 1) + "/"
                    + activity.selectedImages.size());
            // The dialog is dismissed only in this branch; the empty case leaves through
            // onBackPressed instead.
            activity.dialog.dismiss();
        }
    }

}
