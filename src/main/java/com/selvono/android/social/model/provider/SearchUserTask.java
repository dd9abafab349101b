/*
 * Searches users by keyword and user type with a GET to the V2 User SearchUser endpoint, always
 * asking for the first page of the given size. The reply is parsed into a UserDetailList. The
 * keyword is URL-encoded while the parameter map is built, before it reaches the client.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** 
 * 根据关键字查询用户
 */
final class SearchUserTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 关键字 */
	private final String keyword;
	
	/** 用户类型 */
	private final String userType;
	
	/** 第几页 */
	private final int pageIndex;
	
	/** 页大小 */
	private final int pageSize;

	SearchUserTask(ApiProvider provider, Activity activity, Callback callback,
			String keyword, String userType, int pageSize) {
		super(activity, callback);
		this.provider = provider;
		this.keyword = keyword;
		this.userType = userType;
		// The index is fixed at 1, so each search returns only the first page; for example,
		// pageSize 10 sends pageIndex=1 and pageSize=10.
		this.pageIndex = 1;
		this.pageSize = pageSize;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.get(
				"http://api-test.example/API/V2/User/SearchUser",
				null,
				paramsFrom(keyword, userType, pageIndex, pageSize));
		
		return new Gson().fromJson(json, UserDetailList.class);
	}
	
	private static Map<String, Object> paramsFrom(String keyword, String userType,
			int pageIndex, int pageSize) {
		Map<String, Object> params = new HashMap<String, Object>();
		// URLEncoder turns a space into '+' and other unsafe characters into %XX escapes, so "a b"
		// is stored as "a+b". The keyword must not be null at this point.
		params.put("keyword", URLEncoder.encode(keyword));
		// Only the keyword is encoded. userType and the page numbers go into the map unchanged.
		params.put("userType", userType);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		return params;
	}

}
