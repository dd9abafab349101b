package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.F2FGroupChatWrapper;
import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

import java.util.LinkedHashMap;

final class CreateGroupChatCallback
  implements Callback
{
  final F2FCreateChatGroupActivity createActivity;

  CreateGroupChatCallback(F2FCreateChatGroupActivity paramF2FCreateChatGroupActivity)
  {
    this.createActivity = paramF2FCreateChatGroupActivity;
  }

  @Override
  public final void onFail(String paramString)
  {
    this.createActivity.loadingDialog.dismiss();
  }

  /**
   * Stores the server's group ID as inviteCode, saves a local group chat, adds a notice carrying
   * the agreed number, then replaces this screen with the chat.
   */
  @Override
  public final void onSucceed(Object paramObject)
  {
    F2FGroupChatWrapper localF2FGroupChatWrapper = (F2FGroupChatWrapper)paramObject;
    this.createActivity.loadingDialog.dismiss();
    F2FCreateChatGroupActivity localF2FCreateChatGroupActivity1 = this.createActivity;
    String str1 = localF2FGroupChatWrapper.getResponse().getGroupId();
    localF2FCreateChatGroupActivity1.inviteCode = str1;
    LinkedHashMap localLinkedHashMap = new LinkedHashMap();
    int i = 0;
    int j;
    while (true)
    {
      // The size is read again on every pass. The loop ends only in the else branch, which
      // returns.
      j = this.createActivity.userInfos.size();
      if (i < j)
      {
        String str2 = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
        int k = i;
        StringBuilder localStringBuilder1 = new StringBuilder(String.valueOf(this.createActivity.userInfos.get(k).getUserId()));
        String str3 = localStringBuilder1.toString();
        // The current user is left out by comparing IDs as strings, since user IDs are turned into
        // strings with String.valueOf.
        if (!str2.equals(str3))
        {
          UserDetail localUserDetail1 = new UserDetail();
          F2FCreateChatGroupActivity localF2FCreateChatGroupActivity2 = this.createActivity;
          int m = i;
          String str4 = localF2FCreateChatGroupActivity2.userInfos.get(m).getUserName();
          localUserDetail1.setNickName(str4);
          F2FCreateChatGroupActivity localF2FCreateChatGroupActivity3 = this.createActivity;
          int n = i;
          StringBuilder localStringBuilder2 = new StringBuilder(String.valueOf(localF2FCreateChatGroupActivity3.userInfos.get(n).getUserId()));
          String str5 = localStringBuilder2.toString();
          localUserDetail1.setUserID(str5);
          F2FCreateChatGroupActivity localF2FCreateChatGroupActivity4 = this.createActivity;
          int i1 = i;
          String str6 = localF2FCreateChatGroupActivity4.userInfos.get(i1).getIcon();
          localUserDetail1.setIcon(str6);
          StringBuilder localStringBuilder3 = new StringBuilder(String.valueOf(this.createActivity.userInfos.get(i).getUserId()));
          String str7 = localStringBuilder3.toString();
          // Keyed by user ID. A repeated ID replaces the earlier detail but keeps its first
          // position.
          localLinkedHashMap.put(str7, localUserDetail1);
        }
      }
      else
      {
        GroupChat localGroupChat = new GroupChat();
        // A non-numeric group ID throws here, before anything is saved.
        int i2 = Integer.parseInt(this.createActivity.inviteCode);
        localGroupChat.setGroupId(i2);
        localGroupChat.setGroupName(null);
        localGroupChat.setIsShowNickName(false);
        String str8 = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
        // The group's user is the current user, while the owner is the login user.
        localGroupChat.setUserId(str8);
        localGroupChat.setGroupUsers(this.createActivity.groupUsers);
        String str9 = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
        localGroupChat.setOwnerUId(str9);
        // The group is saved before its first message is added and before the chat screen opens.
        ModelManager.getInstance().getNoticeStore().saveGroupChat(localGroupChat);
        String str10 = "你发起了聊天，身边的朋友可以通过数字" + this.createActivity.pinCode + "加入";
        int i3 = Integer.parseInt(this.createActivity.inviteCode);
        ModelManager.getInstance().getCacheStore().sendGroupNotice(i3, 10001, str10, false);
        this.createActivity.finish();
        Intent localIntent = new Intent(this.createActivity, ChatCommunicationActivity.class);
        int i4 = Integer.parseInt(this.createActivity.inviteCode);
        localIntent.putExtra("groupChatId", i4);
        this.createActivity.startActivity(localIntent);
        return;
      }
      i++;
    }
  }
}
