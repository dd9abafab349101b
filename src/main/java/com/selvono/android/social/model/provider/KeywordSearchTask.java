/*
 * Calls the same publishDynamic that PublishDynamicTask uses. Here pageSize sits in the slot where
 * that task passes 0, image paths, title and address are null, and the last argument is 0.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class KeywordSearchTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int userId;
  private final String keyword;
  private final int pageSize;

  KeywordSearchTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int uid, String query, int size)
  {
    super(activity, callback);
    provider = dataProvider;
    userId = uid;
    keyword = query;
    pageSize = size;
  }

  @Override
  public final Object execute()
  {
    return provider.dataSource.publishDynamic(userId, keyword, pageSize, null, null, null, 0);
  }
}
