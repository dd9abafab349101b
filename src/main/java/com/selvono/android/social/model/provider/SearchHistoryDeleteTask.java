/*
 * Callable that deletes the given search-history entities one row at a time; it runs inside the
 * DAO's callBatchTasks, so all deletes share one batch.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.SearchHistoryEntity;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class SearchHistoryDeleteTask implements Callable {
    final SearchHistoryProvider provider;
    private final List entities;

    SearchHistoryDeleteTask(SearchHistoryProvider provider, List entities) {
    this.provider = provider;
    this.entities = entities;
    }


    @Override
    public final Object call() throws SQLException {
        for (SearchHistoryEntity entity : (List<SearchHistoryEntity>) this.entities) {
         MyDatabase.getSearchHistoryDao().delete(entity);
        }
        return null;
    }
}
