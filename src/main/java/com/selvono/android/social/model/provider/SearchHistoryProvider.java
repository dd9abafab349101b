/*
 * Keeps a local list of search terms, each tagged with a type and a last-used time. Saving either
 * adds a new term or refreshes the time of one already stored. listRecent reads the newest terms
 * of type 1 or 2. clearTypeOne deletes every type-1 row in one batch through
 * SearchHistoryDeleteTask.
 */
package com.selvono.android.social.model.provider;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.ui.utils.LogI;

import java.sql.SQLException;
import java.util.List;

public class SearchHistoryProvider {

    public static void saveSearchHistory(SearchHistoryEntity searchHistoryEntity) {
        try {
            QueryBuilder<SearchHistoryEntity, Integer> queryBuilder = MyDatabase.getSearchHistoryDao().queryBuilder();

            // Matching on both type and searchName, newest first, lets a repeated search find the
            // row it made before.
            queryBuilder.where().eq("type", searchHistoryEntity.getType())
                    .and().eq("searchName", searchHistoryEntity.getSearchName());
            PreparedQuery<SearchHistoryEntity> queryUni = queryBuilder.orderBy("latelyTime", false).prepare();
            List<SearchHistoryEntity> searchHistoryEntities = MyDatabase.getSearchHistoryDao().query(queryUni);

            // For a new term, the given entity is stamped now and stored. For a known term, only
            // the newest match gets the fresh time and the given entity is not written, so any
            // duplicate rows keep their old times.
            if (searchHistoryEntities == null || searchHistoryEntities.size() == 0) {
                searchHistoryEntity.setLatelyTime(System.currentTimeMillis());
                MyDatabase.getSearchHistoryDao().createOrUpdate(searchHistoryEntity);
            } else {
                SearchHistoryEntity dataEntity = searchHistoryEntities.get(0);
                dataEntity.setLatelyTime(System.currentTimeMillis());
                MyDatabase.getSearchHistoryDao().createOrUpdate(dataEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<SearchHistoryEntity> listRecent(int type, int page) {
        switch (type) {
            case 1:
            case 2:
                try {
                    QueryBuilder<SearchHistoryEntity, Integer> queryBuilder = MyDatabase.getSearchHistoryDao().queryBuilder();
                    queryBuilder.where().eq("type", type);
                    // page acts as the row limit. For example, page 10 returns at most the 10 most
                    // recent terms of that type.
                    PreparedQuery<SearchHistoryEntity> query = queryBuilder.orderBy("latelyTime", false).offset(0).limit(page).prepare();
                    List<SearchHistoryEntity> searchHistoryEntities = MyDatabase.getSearchHistoryDao().query(query);
                    return searchHistoryEntities;
                } catch (SQLException e) {
                    LogI.e(SearchHistoryProvider.class.getName(), e.toString());
                }

                break;
        }
        // Types other than 1 and 2 return null, and so does a failed query.
        return null;
    }

    public final void clearTypeOne() {
        try {
            List<SearchHistoryEntity> searchHistoryEntities = queryTypeOne();
            // If queryTypeOne failed and returned null, the delete task throws when it loops over
            // it, and the catch below logs that.
            MyDatabase.getSearchHistoryDao().callBatchTasks(new SearchHistoryDeleteTask(this, searchHistoryEntities));
        } catch (Exception e) {
            LogI.e(SearchHistoryProvider.class.getName(), e.toString());
        }
    }

    private static List<SearchHistoryEntity> queryTypeOne() {
        List<SearchHistoryEntity> searchHistoryEntities = null;
        try {
            QueryBuilder<SearchHistoryEntity, Integer> queryBuilder = MyDatabase.getSearchHistoryDao().queryBuilder();
            queryBuilder.where().eq("type", 1);
            PreparedQuery<SearchHistoryEntity> query = queryBuilder.prepare();
            searchHistoryEntities = MyDatabase.getSearchHistoryDao().query(query);
        } catch (SQLException e) {
            LogI.e(SearchHistoryProvider.class.getName(), e.toString());
        }
        return searchHistoryEntities;
    }

}
