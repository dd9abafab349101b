/*
 * On click, walks NewsCollectActivity's entity list and, for each entity flagged for deletion,
 * sends one request through the photo store's getInformationStat. Each request carries that
 * entity's collection id and a DeleteCollectionCallback that removes the entity when the request
 * succeeds.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CollectionListEntity;

import java.util.Iterator;

final class DeleteClickListener implements View.OnClickListener {
    final NewsCollectActivity activity;

    DeleteClickListener(NewsCollectActivity newsCollectActivity) {
        activity = newsCollectActivity;
    }

    @Override
    public final void onClick(View view)  {
        Iterator<CollectionListEntity> iterator = activity.entities.iterator();
        // Entities are not removed inside this loop; removal is left to each request's callback.
        while (iterator.hasNext()) {
            final CollectionListEntity collectionListEntity = (CollectionListEntity) iterator.next();
            
            if (collectionListEntity.isIsDelete()) {
                ModelManager.getInstance().getPhotoStore().getInformationStat(
                        activity, 
                        new DeleteCollectionCallback(this, collectionListEntity), 
                        collectionListEntity.getCollectionId());
            }
        }
    }
}
