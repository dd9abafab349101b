/*
 * Handles taps on rows of the collection list in NewsCollectActivity. In editing mode a tap flips
 * the row entity's delete flag and swaps its check icon. Otherwise it parses the entity's comment
 * JSON into an InformationEntity with Gson and opens Information2Activity for that id. Exceptions
 * inside the try block, such as a bad index or malformed JSON, are logged and the tap has no
 * further effect.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.utils.LogI;

final class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final NewsCollectActivity activity;

    CollectItemClickListener(NewsCollectActivity newsCollectActivity) {
        activity = newsCollectActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // The position comes from the Integer tag on the picture view (CollectionListAdapter sets
        // it), not from i. Rows without that view are ignored.
        View tagView = view.findViewById(R.id.collection_list_item_layout);
        if (tagView != null) {
            Object tag = tagView.getTag();
            // The unboxing happens before the try block, so a missing tag raises its exception to
            // the caller instead of being logged.
            int pos = ((Integer) tag).intValue();
            try {
                CollectionListEntity entity = activity.entities.get(pos);
                if (activity.editing) {
                    // The row's background and selection are reset, so in editing mode only the
                    // check icon shows whether the row is marked.
                    view.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                    view.setSelected(false);
                    ImageView checkView = (ImageView) view.findViewById(R.id.check);
                    if (entity.isIsDelete()) {
                        entity.setIsDelete(false);
                        checkView.setImageResource(R.drawable.btn_unchecked);
                    } else {
                        entity.setIsDelete(true);
                        checkView.setImageResource(R.drawable.btn_checked);
                    }
                } else {
                    // An entity with a null comment has nothing to open, so the tap does nothing.
                    if (entity.getComment() != null) {
                        InformationEntity informationEntity = new Gson()
                                .fromJson(entity.getComment(), InformationEntity.class);
                        view.setBackgroundResource(R.drawable.selector_list_item);
                        // Only the id parsed from the JSON is passed on; the other parsed fields
                        // are not used here.
                        Information2Activity.startInformationById(activity, informationEntity.getId());
                    }
                }
                return;
            } catch (Exception exception) {
                LogI.e(NewsCollectActivity.class.getName(), exception.getMessage());
            }
        }
    }
}
