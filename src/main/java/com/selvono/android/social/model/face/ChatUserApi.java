package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetailList;

import java.util.List;

/**
 * Mixes styles: searchChats returns its list directly, while the other methods report through a
 * Callback.
 */
public interface ChatUserApi {
	// 获取用户详情
	void searchNearby(Activity context, Callback<UserDetailList> callback, int page, int pagesize);

	// 根据用户名获取详细信息
	void searchByNumber(Activity context, Callback<UserDetailList> callback, String keyword);

	// 获取聊天
	List<Chat> searchChats(String nickName);

	// 删除好友
	void deleteFriend(Activity context,Callback<Void> callback,String userId);

}
