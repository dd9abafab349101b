/*
 * Completes the friend request sent by UiUtils.addFriend. On success it sets the friend and VIP
 * flags on the caller's own UserDetail, stores that object through a FriendIndexManager,
 * broadcasts it under ACTION_NAME_FRIEND_ADD, then calls the listener's onComplete. On failure the
 * listener only gets onError.
 */
package com.selvono.android.social.model.util;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;

final class AddFriendCallback
  implements Callback
{
  private final Activity activity;
  private final TaskListener listener;
  private final UserDetail user;

  AddFriendCallback(UserDetail user, Activity activity, TaskListener listener)
  {
    this.user = user;
    this.activity = activity;
    this.listener = listener;
  }

  public final void onSucceed(Object result)
  {
    this.user.setIsFriends(true);
    FriendIndexManager friendIndex = new FriendIndexManager(this.activity, 3);
    this.user.setIsVip(true);
    this.user.setIsFriends(true);
    friendIndex.addFriend(this.user);
    Intent intent = new Intent("ACTION_NAME_FRIEND_ADD");
    // Receivers read the updated user from the UserDetail extra.
    intent.putExtra("UserDetail", this.user);
    this.activity.sendBroadcast(intent);
    if (this.listener != null)
      this.listener.onComplete();
  }

  public final void onFail(String message)
  {
    if (this.listener != null)
      this.listener.onError();
  }
}
