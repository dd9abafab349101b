/*
 * Handles the result of deleting the image the detail viewer is showing. On success it drops that
 * image from the activity's list, then either refreshes the pager and counter or, once no images
 * remain, returns the emptied list to the caller and closes. On failure it only closes the
 * progress dialog and shows the error.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class AlbumDetailRemoveCallback implements Callback {

    private final AlbumDetailPreActivity activity;

    AlbumDetailRemoveCallback(AlbumDetailPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        AlbumDetailPreActivity alb = activity;
        // Removes by index, so the activity's position must still point at the deleted image when
        // the request returns.
        alb.images.remove(activity.position);
        alb.currentCount = alb.images.size();
        if (alb.currentCount > 0) {
            // The position is left unchanged, so with three images and position 0 the counter
            // becomes "1/2".
            alb.counterView.setText((activity.position + 1) + "/" + alb.currentCount);
            alb.pagerAdapter.notifyDataSetChanged();
            alb.loadingDialog.dismiss();
            ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserName();
        } else {
            Intent intent = activity.getIntent();
            // This branch runs only when the list is empty, so ImageListSize is always 0 here.
            intent.putExtra("ImageListSize", activity.images.size());
            intent.putExtra("ChatAlbumImage", alb.images);
            alb.setResult(Activity.RESULT_OK, intent);
            alb.finish();
        }
    }

    @Override
    public void onFail(String error) {
        activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(activity, error);
    }
}
