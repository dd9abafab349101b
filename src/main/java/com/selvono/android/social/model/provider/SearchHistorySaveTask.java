/*
 * Saves the keyword as a type-2 search history entry and then returns listRecent(2, 10), so the
 * list read back already contains the new entry. The task is built with a null activity.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.model.face.Callback;

final class SearchHistorySaveTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final String keyword;

  SearchHistorySaveTask(SocialDataProvider dataProvider, Callback callback, String query)
  {
    super(null, callback);
    provider = dataProvider;
    keyword = query;
  }

  @Override
  public final Object execute()
  {
    SearchHistoryEntity entry = new SearchHistoryEntity();
    entry.setSearchName(keyword);
    entry.setType(2);
    new SearchHistoryProvider();
    SearchHistoryProvider.saveSearchHistory(entry);
    return SearchHistoryProvider.listRecent(2, 10);
  }
}
