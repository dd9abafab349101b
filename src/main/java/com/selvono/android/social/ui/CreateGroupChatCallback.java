/*
 * Completes face-to-face group creation once the server replies with a group id. The id is stored
 * as the activity's inviteCode and reused as the integer group id, so every parseInt below depends
 * on it being numeric. A GroupChat record owned by the current user is then saved locally, and a
 * group notice naming the pin code is sent. Finally the create screen is replaced by the chat
 * screen for that group.
 */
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

  CreateGroupChatCallback(F2FCreateChatGroupActivity createActivity)
  {
    this.createActivity = createActivity;
  }

  /**
   * On failure only the loading dialog is closed; no message is shown and the screen stays as it
   * is.
   */
  @Override
  public final void onFail(String message)
  {
    this.createActivity.loadingDialog.dismiss();
  }

  @Override
  public final void onSucceed(Object result)
  {
    F2FGroupChatWrapper wrapper = (F2FGroupChatWrapper)result;
    this.createActivity.loadingDialog.dismiss();
    String serverGroupId = wrapper.getResponse().getGroupId();
    // Stored before the loop so that every later parseInt reads the id the server returned.
    this.createActivity.inviteCode = serverGroupId;
    LinkedHashMap usersById = new LinkedHashMap();
    int index = 0;
    int count;
    while (true)
    {
      // The size is read again on each pass, and the loop ends in the else branch once index
      // reaches it.
      count = this.createActivity.userInfos.size();
      if (index < count)
      {
        String currentUserId = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
        StringBuilder userIdBuilder = new StringBuilder(String.valueOf(this.createActivity.userInfos.get(index).getUserId()));
        String userId = userIdBuilder.toString();
        // User ids are turned into strings so they can be compared with the current user's string
        // id; the current user is left out. Each other user becomes a UserDetail keyed by that id
        // string, and a repeated id keeps only its last entry.
        if (!currentUserId.equals(userId))
        {
          UserDetail detail = new UserDetail();
          String nickName = this.createActivity.userInfos.get(index).getUserName();
          detail.setNickName(nickName);
          StringBuilder detailIdBuilder = new StringBuilder(String.valueOf(this.createActivity.userInfos.get(index).getUserId()));
          String detailUserId = detailIdBuilder.toString();
          detail.setUserID(detailUserId);
          String icon = this.createActivity.userInfos.get(index).getIcon();
          detail.setIcon(icon);
          StringBuilder keyBuilder = new StringBuilder(String.valueOf(this.createActivity.userInfos.get(index).getUserId()));
          String key = keyBuilder.toString();
          usersById.put(key, detail);
        }
      }
      else
      {
        GroupChat groupChat = new GroupChat();
        // Example: a server id of "4521" becomes group 4521; a value that is not numeric throws
        // here.
        int groupId = Integer.parseInt(this.createActivity.inviteCode);
        groupChat.setGroupId(groupId);
        // Created with no name and with nicknames hidden; the member list comes from the
        // activity's groupUsers.
        groupChat.setGroupName(null);
        groupChat.setIsShowNickName(false);
        String groupUserId = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
        groupChat.setUserId(groupUserId);
        groupChat.setGroupUsers(this.createActivity.groupUsers);
        String ownerId = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
        groupChat.setOwnerUId(ownerId);
        ModelManager.getInstance().getNoticeStore().saveGroupChat(groupChat);
        // The notice text embeds the four-digit pinCode the user entered, so others nearby can
        // join with the same digits.
        String notice = "你发起了聊天，身边的朋友可以通过数字" + this.createActivity.pinCode + "加入";
        int noticeGroupId = Integer.parseInt(this.createActivity.inviteCode);
        // The notice goes to the new group with the fixed value 10001 and false as its last
        // argument.
        ModelManager.getInstance().getCacheStore().sendGroupNotice(noticeGroupId, 10001, notice, false);
        // The create screen is finished before the chat starts, so back navigation skips it.
        this.createActivity.finish();
        Intent intent = new Intent(this.createActivity, ChatCommunicationActivity.class);
        int chatGroupId = Integer.parseInt(this.createActivity.inviteCode);
        intent.putExtra("groupChatId", chatGroupId);
        this.createActivity.startActivity(intent);
        return;
      }
      index++;
    }
  }
}
