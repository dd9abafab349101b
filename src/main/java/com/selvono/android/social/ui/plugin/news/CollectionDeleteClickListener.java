/*
 * Toggles the delete mark of one collection entry when its sign is tapped, then asks the list to
 * redraw.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CollectionListEntity;

final class CollectionDeleteClickListener implements View.OnClickListener {

    final CollectionListAdapter collectionAdapter;
    private final CollectionListEntity entity;

    CollectionDeleteClickListener(CollectionListAdapter collectionAdapter, CollectionListEntity entity) {
        this.collectionAdapter = collectionAdapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        if (entity.isIsDelete()) {
            entity.setIsDelete(false);

            // The sign image is set at once through the adapter's accessor, and the
            // notifyDataSetChanged below lets bindView redraw sign and tick from the same
            // isIsDelete flag.
            CollectionListAdapter.getDeleteSign(collectionAdapter).setImageResource(R.drawable.ic_collection_delete_normal);
        } else {
            entity.setIsDelete(true);

            CollectionListAdapter.getDeleteSign(collectionAdapter).setImageResource(R.drawable.ic_collection_delete_select);
        }

        collectionAdapter.notifyDataSetChanged();
    }
}
