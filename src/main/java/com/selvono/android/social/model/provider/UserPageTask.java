package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

/**
 * Pages one user's dynamics, with the type fixed at 0.
 */
final class UserPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final String userId;
  private final int type;

  UserPageTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, String paramString)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    userId = paramString;
    type = 0;
  }

  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    String str = userId;
    // Without a given user, the logged-in user is used
    if (str == null)
    {
      SocialDataProvider localSocialDataProvider = provider;
      // The logged-in user is looked up on every page, so getCurrentUser() must be non-null
      // whenever userId is null.
      str = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
    }
    return provider.dataSource.getUserDynamics(str, type, paramInt1, paramInt2);
  }
}
