package com.selvono.android.social.model.util;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;

/**
 * Completion of UiUtils.addFriend. Unlike the chat variant, it stores and broadcasts the caller's
 * own UserDetail and opens no chat.
 */
final class AddFriendCallback
  implements Callback
{
  private final Activity activity;
  private final TaskListener listener;
  private final UserDetail user;

  AddFriendCallback(UserDetail paramUserDetail, Activity paramActivity, TaskListener paramTaskListener)
  {
    this.user = paramUserDetail;
    this.activity = paramActivity;
    this.listener = paramTaskListener;
  }

  public final void onSucceed(Object paramObject)
  {
    this.user.setIsFriends(true);
    FriendIndexManager localFriendIndexManager = new FriendIndexManager(this.activity, 3);
    // These flags change the caller's object, so whoever holds it sees VIP and friend set to true.
    this.user.setIsVip(true);
    this.user.setIsFriends(true);
    localFriendIndexManager.addFriend(this.user);
    Intent localIntent1 = new Intent("ACTION_NAME_FRIEND_ADD");
    localIntent1.putExtra("UserDetail", this.user);
    this.activity.sendBroadcast(localIntent1);
    if (this.listener != null)
      this.listener.onComplete();
  }

  public final void onFail(String paramString)
  {
    // The failure text is dropped, and the listener only receives onError.
    if (this.listener != null)
      this.listener.onError();
  }
}
