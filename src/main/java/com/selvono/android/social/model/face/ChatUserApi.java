package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetailList;

import java.util.List;

/**
 * Mixes styles: getChatList returns its list directly, while the other methods report through a
 * Callback.
 */
public interface ChatUserApi {
	// 获取用户详情
	void getUserDetailList(Activity context, Callback<UserDetailList> callback, int page, int pagesize);

	// 根据用户名获取详细信息
	void getUserDetailByName(Activity context, Callback<UserDetailList> callback, String userName);

	// 获取聊天
	List<Chat> getChatList(String userName);

	// 删除聊天
	void deleteChat(Activity context,Callback<Void> callback,String userName);

}
