/*
 * Opens the tapped search result. The index stored on the row's title view selects the entity from
 * activity.entities, its pictures of url type 1 become the photo list, and an entity without a
 * link URL opens Information2Activity with them while one with a link opens InformationActivity.
 * An exception inside the try is logged with the index and not rethrown.
 */
package com.selvono.android.social.ui.plugin.news;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.NewsUrl;
import com.selvono.android.social.ui.entity.InformationEntity;

import java.util.ArrayList;

final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final NewsSearchResultActivity activity;

    SearchResultItemClickListener(NewsSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without the title view (NewsListAdapter tags it with the position) are ignored.
        View item = view.findViewById(R.id.info_item_title);

        if (item != null) {
            // The tag is used instead of the click position, which also counts header views of the
            // list.
            int location = (Integer) item.getTag();

            try {
                InformationEntity entity = (InformationEntity) activity.entities.get(location);

                // photos is null when the entity has no picture list and empty when none has type
                // 1.
                ArrayList<String> photos = null;

                if (entity.getNewsPic() != null) {
                    photos = new ArrayList<String>();

                    for (NewsUrl url : entity.getNewsPic()) {
                        if (url.getUrlType() == 1) {
                            photos.add(url.getUrl());
                        }
                    }
                }

                if (TextUtils.isEmpty(entity.getLinkUrl())) {
                    Information2Activity.startInformation(activity, entity, photos);
                } else {
                    InformationActivity.start(activity, entity);
                }
            }catch (Exception e){
                Log.e("SearchResultItemClick", "Failed to open news item at position " + location, e);
            }
        }
    }
}
