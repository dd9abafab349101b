/*
 * Creates a group chat in the background with the current user and the selected users, whose ids
 * are the map's keys. On status 0 it saves the group to the notice store, sends a group notice
 * with code 10001 naming the invited nicknames, and returns the new group id. Any other status
 * throws MAsyncException, and response is set in both cases.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GroupChatWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.MAsyncException;

import java.util.Map;

final class GroupChatCreateTask extends ActivityTask {
	
    final FriendIndexManager owner;
    private final Map<String, UserDetail> users;

    GroupChatCreateTask(FriendIndexManager owner, Activity activity, Callback callback, Map<String, UserDetail> users)
    {
	super(activity, callback);
	this.owner = owner;
	this.users = users;
    }

    @Override
    public final Object runInBackground() throws MAsyncException
    {
		GroupChatWrapper groupChatWrapper = null;

		//Use:@"uid1,uid2,uid3,uid4" separate by ","
		// 得到个人id
		String uid = ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getUserID();
	    // The id list starts with the current user, and a comma goes before each key unless the
	    // builder is still empty. For uid 7 and keys 3 and 9 it becomes "7,3,9", in the map's
	    // iteration order.
	    StringBuilder sbId = new StringBuilder(uid);
	    // 写入群用户的id号码
	    for (String k : users.keySet())
	    {
	    	if (sbId.length() != 0)
				sbId.append(",");
	    	sbId.append(k);
	    }
	    
	    // 创建群用户
	    groupChatWrapper = owner.remoteDao.queryGroupChat(sbId
				.toString());

		response = groupChatWrapper;
		// 如果成功创建该群
		if (groupChatWrapper.getMeta().getStatus() == 0) {

			ModelManager.getInstance().getNoticeStore()
					.saveGroupChat(groupChatWrapper.getResponse());

			// 生成备注
			StringBuilder sb = new StringBuilder();
			// Nicknames are joined with the 、 separator, such as A、B, for the invite text.
			for (String k : users.keySet()) {
				if (sb.length() != 0)
					sb.append("、");
				sb.append(users.get(k).getNickName());
			}

			// 插入新消息到数据库
			String str = "你邀请" + sb.toString() + "加入了群聊";
			ModelManager.getInstance().getCacheStore()
					.sendGroupNotice(groupChatWrapper.getResponse().getGroupId(),
					10001, str, false);
			// 如果有异常信息
		} else {

			// A nonzero status is raised as MAsyncException carrying the server message, if any.
			throw new MAsyncException(groupChatWrapper.getMeta().getMsg());
		}


	return groupChatWrapper.getResponse().getGroupId();

    }
}
