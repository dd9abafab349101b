package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.model.face.Callback;

/**
 * Runs without an activity. Saves keyword as type-2 history, then returns up to ten recent type-2
 * entries, read after the save.
 */
final class SearchHistorySaveTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final String keyword;

  SearchHistorySaveTask(SocialDataProvider paramSocialDataProvider, Callback paramCallback, String paramString)
  {
    super(null, paramCallback);
    provider = paramSocialDataProvider;
    keyword = paramString;
  }

  @Override
  public final Object execute()
  {
    SearchHistoryEntity localSearchHistoryEntity = new SearchHistoryEntity();
    localSearchHistoryEntity.setSearchName(keyword);
    localSearchHistoryEntity.setType(2);
    new SearchHistoryProvider();
    SearchHistoryProvider.saveSearchHistory(localSearchHistoryEntity);
    return SearchHistoryProvider.listRecent(2, 10);
  }
}
