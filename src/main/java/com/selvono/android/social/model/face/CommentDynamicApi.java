/*
 * Declares two synchronous lookups that return a comment wrapper and a dynamic wrapper directly
 * instead of through a Callback.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper;

public interface CommentDynamicApi {
	public CommentWrapper getCommentDetail(int i, int j, int k, int type);
	public DynamicWrapper getDynamicByCode(String name, int pageIndex, int n, int been_expiration_day);
}
