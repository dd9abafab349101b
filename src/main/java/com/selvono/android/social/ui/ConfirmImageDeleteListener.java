/*
 * Runs when a delete is confirmed. It joins the ids of the checked images and submits them through
 * the message store with deleteCallback. It then removes the same images from the shared static
 * imageList and rebuilds the pager and its tab indicator. It relies on loupanImages having been
 * filled, non-empty, by CheckedImageDeleteClickListener just before the dialog opened.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;

final class ConfirmImageDeleteListener implements DialogInterface.OnClickListener {
    final CheckedImageDeleteClickListener listener;

    ConfirmImageDeleteListener(CheckedImageDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // comma-separated ids of all checked images
        StringBuilder ids = new StringBuilder();
        // For example, ids 5 and 9 build "5,9," and the substring below drops the last comma to
        // give "5,9". An empty list would make this substring(0, -1) and throw.
        for (HouseDetailItemLoupanImages loupanImage : listener.activity.loupanImages) {
            ids.append(loupanImage.getImageId()).append(",");
        }
        listener.activity.selectedIds = ids.toString();
        listener.activity.selectedIds = listener.activity.selectedIds.substring(
                0, listener.activity.selectedIds.length() - 1);

        ModelManager
                .getInstance()
                .getMessageStore()
                .submitContact(listener.activity,
                        listener.activity.deleteCallback,
                        listener.activity.selectedIds,
                        "D",
                        ModelManager.getInstance().getAlbumStore().getCurrentUser()
                                .getNickName());

        // The local list is trimmed right after the request is sent, without waiting for
        // deleteCallback. Each image is removed through its equals, as List.remove does.
        for (HouseDetailItemLoupanImages loupanImage : listener.activity.loupanImages) {
            HouseImageListActivity.imageList.remove(loupanImage);
        }

        listener.activity.pagerAdapter.setImages(HouseImageListActivity.imageList);
        listener.activity.pagerAdapter.notifyDataSetChanged();
        // The adapter is set on the pager again after notifyDataSetChanged so the pager rebuilds
        // its pages from the shortened list before the indicator is bound to it again.
        listener.activity.viewPager.setAdapter(listener.activity.pagerAdapter);
        listener.activity.tabIndicator.setViewPager(listener.activity.viewPager);
        listener.activity.tabIndicator.notifyDataSetChanged();

        dialog.dismiss();
    }
}
