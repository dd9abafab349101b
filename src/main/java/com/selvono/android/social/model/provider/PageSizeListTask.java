package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Loads page userId of the current city's newest dynamics, with the default page size. No
 * page number is passed.
 */
final class PageSizeListTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int userId;

  PageSizeListTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int uid)
  {
    super(activity, callback);
    provider = dataProvider;
    userId = uid;
  }

  @Override
  public final Object execute()
  {
    int cityId = SocialDataProvider.currentCityId();
    return provider.dataSource.getNewestDynamicByPage(cityId, userId, UIHelper.defaultPageSize());
  }
}
