/*
 * Completes the friend request that UiUtils.startChatWithUser sends before opening a chat. Success
 * sets the friend flag on the caller's user, then stores and broadcasts a separate UserDetail with
 * its ID, nickname, icon and the friend and VIP flags. Either outcome opens the chat with the
 * stored chatSource and then tells the listener, if there is one.
 */
package com.selvono.android.social.model.util;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;
import com.selvono.android.social.ui.ChatCommunicationActivity;

final class AddFriendChatCallback
  implements Callback
{
  private final Activity activity;
  /**
   * Passed unchanged as the last argument of each startChatWithMessage call.
   */
  private final String chatSource;
  private final TaskListener listener;
  private final UserDetail user;

  AddFriendChatCallback(UserDetail user, Activity activity, String chatSource, TaskListener listener)
  {
    this.user = user;
    this.activity = activity;
    this.chatSource = chatSource;
    this.listener = listener;
  }

  public final void onSucceed(Object result)
  {
    this.user.setIsFriends(true);
    FriendIndexManager friendIndex = new FriendIndexManager(this.activity, 3);
    // A new object goes into the index and the intent, so the caller's user gets only the friend
    // flag and not the VIP flag.
    UserDetail friend = new UserDetail();
    friend.setUserID(new StringBuilder(String.valueOf(this.user.getUserID())).toString());
    friend.setNickName(this.user.getNickName());
    friend.setIcon(this.user.getIcon());
    friend.setIsVip(true);
    friend.setIsFriends(true);
    friendIndex.addFriend(friend);
    Intent intent = new Intent("ACTION_NAME_FRIEND_ADD");
    intent.putExtra("UserDetail", friend);
    this.activity.sendBroadcast(intent);
    // The chat opens after the broadcast, and only then is the listener told onComplete.
    ChatCommunicationActivity.startChatWithMessage(this.activity, new StringBuilder().append(this.user.getUserID()).toString(), this.user.getNickName(), this.user.getIcon(), true, this.chatSource);
    if (this.listener != null)
      this.listener.onComplete();
  }

  public final void onFail(String message)
  {
    // Failure still opens the chat. The error text in message is ignored, and the listener
    // only sees onError.
    ChatCommunicationActivity.startChatWithMessage(this.activity, new StringBuilder().append(this.user.getUserID()).toString(), this.user.getNickName(), this.user.getIcon(), true, this.chatSource);
    if (this.listener != null)
      this.listener.onError();
  }
}
