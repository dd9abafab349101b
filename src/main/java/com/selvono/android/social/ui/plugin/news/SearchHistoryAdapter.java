/*
 * Lists saved search names, binding each entity's name into the single text view of a row.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

public final class SearchHistoryAdapter extends ViewBindingArrayAdapter {

    @Override
    protected final int[] getViewIds() {
        return new int[] { R.id.ui_plugin_news_searchhistoryitem_historyname };
    }

    @Override
    protected final void bindView(int position, Object item) {
        SearchHistoryEntity entity = (SearchHistoryEntity) item;

        setText(0, entity.getSearchName());

        // The name is also stored as the view's tag, which SearchHistoryItemClickListener reads
        // back to fill the input and search.
        getItemView(0).setTag(entity.getSearchName());
    }

    public SearchHistoryAdapter(Activity activity,  List<SearchHistoryEntity> entities) {
        super(activity, R.layout.ui_plugin_news_searchhistoryitem);
        setItems(entities);
    }
}
