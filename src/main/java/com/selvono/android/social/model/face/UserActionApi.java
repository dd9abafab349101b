package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;

import java.util.List;

/**
 * Each action names the target user by an int id and reports only completion through a Void
 * callback.
 */
public interface UserActionApi {

	// 修改用户备注
	void updateUserRemark(Activity context, Callback<Void> callback, int id, String remark);

	// 批量修改用户状态
	void batchUpdateUsers(Activity context, Callback<Void> callback, int id, List<UserDetail> userlist);

	// 拉黑用户
	void blockUser(Activity context, Callback<Void> callback, int id);

	// 设置用户标识
	void setUserFlag(Activity context, Callback<Void> callback, int id, boolean p);

	// 举报用户
	void reportUser(Activity context, Callback<Void> callback, int integer, String temp);

}
