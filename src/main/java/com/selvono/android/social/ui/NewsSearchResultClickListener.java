/*
 * Opens the news item behind a clicked search result and picks the screen by type and link. Type 3
 * always opens ActivityScreenLive2. Other types with an empty link open Information2Activity with
 * the item's pictures, and the rest open InformationActivity. Unlike the news list's click
 * handler, this one checks the type before the link.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.NewsUrl;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.Information2Activity;
import com.selvono.android.social.ui.plugin.news.InformationActivity;

import java.util.ArrayList;

final class NewsSearchResultClickListener implements AdapterView.OnItemClickListener {
    final HouseNewsSearchActivity activity;

    NewsSearchResultClickListener(HouseNewsSearchActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The index comes from the name view's tag (InformationAdapter2 sets it). Rows without
        // name_text are ignored, and any exception ends the click silently.
        View view2 = view.findViewById(R.id.name_text);
        if (view2 != null) {
            // The index comes from the name_text view's tag, not from position, and is read before
            // the try. Only errors from the lookup and the launches below are caught and ignored.
            int index = (Integer) view2.getTag();
            try {

                InformationEntity entity = (InformationEntity) activity.results
                        .get(index);
                // images stays null when the entity has no picture list, and only urls with
                // urlType 1 are collected. For example, pictures of types 1, 2 and 1 give two
                // urls. The list is used only in the Information2Activity branch.
                ArrayList<String> images = null;
                if (entity.getNewsPic() != null) {
                    images = new ArrayList<String>();
                    for (NewsUrl pic : entity.getNewsPic()) {
                        if (pic.getUrlType() == 1) {
                            images.add(pic.getUrl());
                        }
                    }
                }
                if (entity.getNewsType() == 3) {
                    ActivityScreenLive2.launch(activity,
                            "" + entity.getId(), entity);
                } else {
                    if (TextUtils.isEmpty(entity.getLinkUrl())) {
                        Information2Activity.startInformation(activity, entity,
                                images);
                    } else {
                        InformationActivity.start(activity, entity);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
