/*
 * Routes a tap on a HomeTabFragment list row to a detail screen. The item index is read from the
 * tag on the row's info_item_title view. On the typeTwo tab the item is a DynamicNewest and opens
 * the property detail; otherwise it is an InformationEntity, whose link and news type choose the
 * information screen. Errors on the information path are swallowed.
 */
package com.selvono.android.social.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.NewsUrl;
import com.selvono.android.social.ui.ActivityScreenLive2;
import com.selvono.android.social.ui.HouseDetail3Activity;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.Information2Activity;
import com.selvono.android.social.ui.plugin.news.InformationActivity;

import java.util.ArrayList;

final class FeedItemClickListener implements AdapterView.OnItemClickListener {

    FeedItemClickListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Only rows containing info_item_title (NewsListAdapter tags it with the position) are
        // handled; a tap on any other view does nothing.
        View tempView = view.findViewById(R.id.info_item_title);
        String s1 = (new StringBuilder("-------------")).append(fragment.typeId).append("-------------").toString();
        String s2 = (new StringBuilder("-------------")).append(fragment.typeId).append("-------------").toString();
        if (tempView != null) {
            // 动态的进行跳转
            int pos = (Integer) tempView.getTag();
            // typeTwo rows open the property detail with attention off and return before the
            // information path.
            if (fragment.typeId == HomeTabFragment.typeTwo) {
                DynamicNewest dn = (DynamicNewest) fragment.items.get(pos);
                HouseDetail3Activity.startWithAttention(fragment.activity, dn.getLoupanId(), false, dn.getLoupanName());
                return;
            }
            try {
                InformationEntity information = (InformationEntity) fragment.items.get(pos);
                // pics stays null when the item has no picture list; otherwise it keeps only the
                // entries with url type 1, so types 1, 2 and 1 give two urls.
                ArrayList<String> pics = null;
                if (information.getNewsPic() != null) {
                    pics = new ArrayList<String>();
                    for (NewsUrl item : information.getNewsPic()) {
                        if (item.getUrlType() == 1) {
                            pics.add(item.getUrl());
                        }
                    }
                }
               // With no link, the in-app information view opens with the pictures and the tab
               // type. With a link, news type 3 opens the live screen and any other type opens the
               // information page by id and url.
               if(TextUtils.isEmpty(information.getLinkUrl())){
                    Information2Activity.startInformationWithType(fragment.activity, information, pics, fragment.typeId);                    
                } else {
                    if (information.getNewsType() == 3) {
                        String url = information.getLinkUrl();
                        ActivityScreenLive2.launch(fragment.activity,
                                "" + information.getId(),information);
                    } else {
                        String url = information.getLinkUrl();
                        InformationActivity.startById(fragment.activity,
                                information.getId(), url);
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    final HomeTabFragment fragment;
}
