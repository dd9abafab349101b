/*
 * Opens a news item from the company news list. The row's title view carries an index into
 * activity.newsList, and the entity at that index is looked up. Its pictures with url type 1 are
 * collected. One of two detail screens is then started, depending on whether the entity has a link
 * URL.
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

final class CompanyNewsItemClickListener
    implements AdapterView.OnItemClickListener
{
    final CompanyNewsActivtity activity;

    CompanyNewsItemClickListener(CompanyNewsActivtity companynewsactivtity)
    {
        activity = companynewsactivtity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {

        // Rows without the title child InformationAdapter tags, such as extra header or footer
        // views, are ignored.
        View holder = view.findViewById(R.id.news_listitem_title);
        if (holder != null)
        {
            // The index is read from the tag, not from position, so it does not depend on header
            // rows, which ListView counts in position.
            Integer itemId = (Integer)holder.getTag();
            // Any exception here is swallowed, for example a null tag, an index out of range or a
            // failed launch, and the tap then does nothing.
            try
            {
                InformationEntity entity = (InformationEntity) activity.newsList
                        .get(itemId.intValue());

                // newsPicUrls stays null when the entity has no picture list. It is an empty list
                // when there are pictures but none of url type 1.
                ArrayList<String> newsPicUrls = null;
                if (entity.getNewsPic() != null)
                {
                    newsPicUrls = new ArrayList<String>();
                    for (NewsUrl newsUrl : entity.getNewsPic())
                    {
                        if (newsUrl.getUrlType() == 1)
                        {
                            newsPicUrls.add(newsUrl.getUrl());
                        }
                    }
                }
                
                // Without a link URL, Information2Activity gets the entity and the picture URLs.
                // With a link URL, InformationActivity gets only the entity.
                if (TextUtils.isEmpty(entity.getLinkUrl()))
                {
                    Information2Activity.startInformation(activity, entity, newsPicUrls);
                }
                else
                {
                    InformationActivity.start(activity, entity);

                }
            }
            catch(Exception e){
            	
            }
        }
    }
}
