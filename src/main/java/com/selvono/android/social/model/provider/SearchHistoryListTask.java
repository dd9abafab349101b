/*
 * Returns SearchHistoryProvider.listRecent for type 2, with 10, fixed in the constructor, as the
 * second argument. The SearchHistoryProvider built just before has no effect on the result,
 * because listRecent is called statically.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class SearchHistoryListTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int pageSize;

  SearchHistoryListTask(SocialDataProvider dataProvider, Activity activity, Callback callback)
  {
    super(activity, callback);
    provider = dataProvider;
    pageSize = 10;
  }

  @Override
  public final Object execute()
  {
    new SearchHistoryProvider();
    return SearchHistoryProvider.listRecent(2, pageSize);
  }
}
