package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.NewsUrl;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.Information2Activity;
import com.selvono.android.social.ui.plugin.news.InformationActivity;

import java.util.ArrayList;

/**
 * Opens a news item as an in-app article, a live screen or a link, depending on the link url and
 * the news type.
 */
final class NewsListItemClickListener implements AdapterView.OnItemClickListener {
    final HouseNewsListActivity activity;

    NewsListItemClickListener(HouseNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The item index is read from the title view's tag (NewsListAdapter sets it), not from
        // position. Rows without info_item_title ignore the click.
        View view2 = view.findViewById(R.id.info_item_title);
        if (view2 != null) {
            // The tag must be an Integer and a valid index into newsList. Any exception is logged
            // in the catch, and the click then does nothing.
            int index = (Integer) view2.getTag();
            try {
                InformationEntity entity = (InformationEntity) activity.newsList
                        .get(index);

                ArrayList<String> images = null;
                // Only pictures with url type 1 are passed on. images stays null when the entity
                // has no picture list.
                if (entity.getNewsPic() != null) {
                    images = new ArrayList<String>();
                    for (NewsUrl pic : entity.getNewsPic()) {
                        if (pic.getUrlType() == 1) {
                            images.add(pic.getUrl());
                        }
                    }

                }
                // With no link url, the item opens as an in-app article with typeId. With a link
                // url, type 3 goes to the live screen and every other type opens the link.
                if (TextUtils.isEmpty(entity.getLinkUrl())) {
                    Information2Activity.startInformationWithType(
                            activity.activity, entity, images, activity.typeId);
                } else {
                    if (entity.getNewsType() == 3) {
                        entity.getLinkUrl();
                        ActivityScreenLive2.launch(
                                activity.activity, "" + entity.getId(), entity);
                    } else {
                        String url = entity.getLinkUrl();

                        InformationActivity.startById(
                                activity.activity, entity.getId(), url);
                    }
                }

            } catch (Exception e) {
                Log.e("NewsListItemClick", "Failed to open news item", e);

            }
        }
    }
}
