/*
 * Handles the submit button of the image list. When the login check passes and at least one image
 * is checked, it joins the checked image ids and sends them through the message store's
 * submitContact. This path passes "N" where the delete path passes "D", and results reach the same
 * deleteCallback. Login is checked through UiUtils.redirectIfNotLoggedIn on the parent activity,
 * once on entry and again before the ids are built.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CheckedImageData;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.util.UiUtils;

final class ImageSubmitClickListener implements View.OnClickListener{
	final HouseImageListActivity activity;
    ImageSubmitClickListener(HouseImageListActivity activity){
    	this.activity=activity;
    }
	@Override
	public final void onClick(View arg0) {
		// A true result from redirectIfNotLoggedIn ends the click here with nothing else done.
		if (!UiUtils.redirectIfNotLoggedIn(activity.getParent())) {
            CheckedImageData checdatat = CheckedImageData
                    .getCheckedImageData();
            // The checked list is stored on the activity and overwrites whatever an earlier action
            // left in loupanImages.
            activity.loupanImages = checdatat.getCheckedImageList();
            if (activity.loupanImages.size() == 0) {
                // 提示信息框
                Toast.makeText(activity, "没有选择一张图片", Toast.LENGTH_LONG)
                        .show();
            } else {
                if (!UiUtils.redirectIfNotLoggedIn(activity.getParent())) {
                    // comma-separated ids of all checked images
                    StringBuilder ids = new StringBuilder();
                    for (HouseDetailItemLoupanImages loupanImage : activity.loupanImages) {
                        ids.append(loupanImage.getImageId())
                                .append(",");
                    }
                    // As in ConfirmImageDeleteListener, ids 5 and 9 give "5,9," and the trailing
                    // comma is cut to "5,9". The size check above keeps the string non-empty.
                    // Unlike the delete path, no image is removed from the local list.
                    activity.selectedIds = ids.toString();
                    activity.selectedIds = activity.selectedIds.substring(
                            0, activity.selectedIds.length() - 1);
                    ModelManager
                            .getInstance()
                            .getMessageStore()
                            .submitContact(activity,
                                    activity.deleteCallback, activity.selectedIds,
                                    "N",
                                    ModelManager.getInstance()
                                    .getAlbumStore().getCurrentUser()
                                    .getNickName());
                }
            }
        }
	}
    
}
