/*
 * Switches NewsCollectActivity between browsing and editing. Entering editing makes every entity
 * show its delete button, rebinds the adapter and shows the delete bar; leaving editing reverses
 * these steps. The button label and the editing flag switch even when the list is empty. After
 * each switch the animator is started as pending for 300 ms, and clicks that arrive while it is
 * pending are ignored.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.model.entity.CollectionListEntity;

import java.util.Iterator;

final class EditToggleClickListener implements View.OnClickListener {
    final NewsCollectActivity activity;

    EditToggleClickListener(NewsCollectActivity newsCollectActivity) {
        activity = newsCollectActivity;
    }

    @Override
    public final void onClick(View view) {
        // A click during the pending window is dropped, so rapid taps cannot rebuild the list and
        // the bar twice.
        if (!activity.animator.isPending()) {
            if (!activity.editing) {
                // A null or empty list skips the per-item update and the delete bar, because there
                // is no row to mark.
                if (activity.entities != null && activity.entities.size() != 0) {
                    Iterator<CollectionListEntity> iter = activity.entities.iterator();
                    while (iter.hasNext()) {
                        CollectionListEntity collectionListEntity = (CollectionListEntity) iter.next();
                        collectionListEntity.setIsShowDeleteBtn(true);
                    }
                    activity.adapter.setItems(activity.entities);
                    activity.deleteBar.setVisibility(View.VISIBLE);
                }
                activity.editButton.setText("取消");
                activity.editing = true;
            } else {
                if (activity.entities != null && activity.entities.size() != 0) {
                    Iterator<CollectionListEntity> iterator = activity.entities.iterator();
                    while (iterator.hasNext()) {
                        CollectionListEntity collectionListEntity = (CollectionListEntity) iterator.next();
                        collectionListEntity.setIsShowDeleteBtn(false);
                    }
                    activity.adapter.setItems(activity.entities);
                    activity.deleteBar.setVisibility(View.GONE);
                }
                activity.editing = false;
                activity.editButton.setText("编辑");
            }
            activity.animator.startPendingDelayed(300);
        }
    }
}
