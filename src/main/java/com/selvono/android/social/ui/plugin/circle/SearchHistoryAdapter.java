/*
 * Binds each SearchHistoryEntity to the history_item layout and shows its search name in the
 * single text view.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

/**
 * 搜索历史记录
 */
public final class SearchHistoryAdapter extends
        ViewBindingArrayAdapter {

    public SearchHistoryAdapter(Activity context,
            List<SearchHistoryEntity> items) {
        super(context, R.layout.history_item);
        setItems(items);
    }

    @Override
    protected final int[] getViewIds() {
        return new int[] { R.id.tv_history };
    }

    @Override
    protected final void bindView(int position, Object item) {
        SearchHistoryEntity entity = (SearchHistoryEntity) item;
        setText(0, entity.getSearchName());
        // The search name is also stored as the view's tag, so it can be read back from the view
        // without the entity.
        findView(0).setTag(entity.getSearchName());
    }
}
