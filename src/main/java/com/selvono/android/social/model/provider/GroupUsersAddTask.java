/*
 * Adds users to a group. It sends their ids to the server, and only on status 0 appends matching
 * GroupUser records to the locally stored member list and posts a group notice with code 10002
 * listing their nicknames. The users list is raw and each element is cast to UserDetail, so any
 * other element type fails with ClassCastException. Every path returns null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class GroupUsersAddTask extends ActivityTask
{
    GroupUsersAddTask(FriendRemoteManager provider, Activity activity, Callback callback, List users, int group)
    {
        super(activity, callback);
        this.provider = provider;
        this.users = users;
        groupId = group;
    }

    @Override
    public Object execute()
    {
        // Ids are joined with commas, with no leading or trailing separator: ids 7, 9 and 12 give
        // "7,9,12", and an empty list gives an empty string.
        StringBuilder str = new StringBuilder();
        for (Iterator iterator = users.iterator(); iterator.hasNext();)
        {
            UserDetail user = (UserDetail)iterator.next();
            if (str.length() != 0)
                str.append(",");
            str.append(user.getUserID());
        }

        response = provider.remoteService.addGroupUsers(groupId, str.toString());
        // On a non-zero status nothing is changed locally.
        if (response.getMeta().getStatus() != 0)
            return null;
        // Each UserDetail's icon, nickname, remark name, id, user name and sex are copied into a
        // new GroupUser.
        List<GroupUser> list = new ArrayList<GroupUser>();
        for (Iterator iterator = users.iterator(); iterator.hasNext();)
        {
            UserDetail user = (UserDetail)iterator.next();
            GroupUser groupUser = new GroupUser();
            groupUser.setIcon(user.getIcon());
            groupUser.setNickName(user.getNickName());
            groupUser.setRemarkName(user.getRemarksName());
            groupUser.setUserId(user.getUserID());
            groupUser.setUserName(user.getUserName());
            groupUser.setSex(user.getSex());
            list.add(groupUser);
        }
        
        // New members are appended after the existing ones; there is no check for users who are
        // already in the group, so such users would be listed twice.
        ArrayList<GroupUser> groupUsers = ModelManager.getInstance().getNoticeStore().getGroupChat(groupId).getGroupUsers();
        groupUsers.addAll(list);
        ModelManager.getInstance().getNoticeStore().saveGroupUsers(groupId, groupUsers);
            
        // Nicknames are joined with "、" for the notice text, so nicknames A and B give "A、B".
        StringBuilder user = new StringBuilder();
        for (Iterator iterator = users.iterator(); iterator.hasNext();)
        {
            UserDetail userD = (UserDetail)iterator.next();
            if (user.length() != 0)
                user.append("、");
            user.append(userD.getNickName());
        }

        ModelManager.getInstance().getCacheStore().sendGroupNotice(groupId, 10002, "你邀请" + user.toString() + "加入了群聊", true);
        
        return null;
    }

    private final int groupId;
    final FriendRemoteManager provider;
    private final List users;
}
