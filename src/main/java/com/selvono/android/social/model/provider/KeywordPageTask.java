package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Looks up dynamics for userId by tag keyword in one default-size batch, with the current city's
 * id last. No paging state is kept.
 */
final class KeywordPageTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int userId;
  private final String keyword;

  KeywordPageTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int uid, String query)
  {
    super(activity, callback);
    provider = dataProvider;
    userId = uid;
    keyword = query;
  }

  @Override
  public final Object execute()
  {
    int cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    return provider.dataSource.getDynamicsByTag(userId, keyword, UIHelper.defaultPageSize(), cityId);
  }
}
