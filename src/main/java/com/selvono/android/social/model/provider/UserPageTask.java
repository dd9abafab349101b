/*
 * Fetches pages of a user's dynamics with type 0. It uses the string id given at construction or,
 * when that is null, the current user's id from the album store.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class UserPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final String userId;
  private final int type;

  UserPageTask(SocialDataProvider dataProvider, Activity activity, Callback callback, String uid)
  {
    super(activity, callback);
    provider = dataProvider;
    userId = uid;
    type = 0;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    String uid = userId;
    // Without a given user, the logged-in user is used
    if (uid == null)
    {
      // The lookup runs on every page call, so each page uses whichever user is current at that
      // moment.
      uid = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
    }
    return provider.dataSource.getUserDynamics(uid, type, page, size);
  }
}
