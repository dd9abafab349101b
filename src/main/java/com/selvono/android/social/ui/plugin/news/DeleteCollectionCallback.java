/*
 * Result of deleting one collection entry. On success the entity is removed from the activity's
 * list and the adapter is rebound. Both outcomes end the list's refresh state, and failure also
 * shows the message in a toast.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.Toast;

import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.model.face.Callback;

final class DeleteCollectionCallback implements Callback {
    final DeleteClickListener owner;
    private final CollectionListEntity entity;

    DeleteCollectionCallback(DeleteClickListener deleteClickListener, CollectionListEntity collectionListEntity) {
        owner = deleteClickListener;
        entity = collectionListEntity;
    }

    @Override
    public final void onSucceed(Object object) {
        // remove(Object) drops the first element in the list that is equal to this entity.
        owner.activity.entities.remove(entity);
        owner.activity.adapter.setItems(owner.activity.entities);
        owner.activity.listView.onRefreshComplete();
    }

    @Override
    public final void onFail(String msg) {
        owner.activity.listView.onRefreshComplete();
        Toast.makeText(owner.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
