/*
 * Fetches a dynamic's comment pages and a user's dynamic list from the HTTP API. Each call builds
 * a fresh parameter map, passes it to the inherited httpGet with null as the second argument, and
 * parses the returned text with a new Gson into a wrapper type. No state is kept between calls.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.CommentDynamicApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 楼盘动态评论提供者
 *
 */
public final class DynamicCommentProvider extends ApiClient implements
        CommentDynamicApi {

    public DynamicCommentProvider(final Context context) {
        super(context);
    }

    @Override
    public final CommentWrapper getCommentDetail(int dynamicId, int pageIndex, int pageSize, int orderBy) {
        // Map keys are case-sensitive parameter names, so "dynamicid" and "orderby" differ from
        // the mixed-case keys used by other methods. HashMap keeps no insertion order.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dynamicid", dynamicId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("orderby", orderBy);
        String response = httpGet(
                "http://lbtest.example/API/V2/Dynamic/DynamicCommentList",
                null, params);
        return new Gson().fromJson(response, CommentWrapper.class);
    }

    /**
     * Sends the same four keys to the same endpoint as LoupanDynamicProvider.getUserDynamics, so
     * the two requests are identical for equal arguments.
     */
    @Override
    public final DynamicWrapper getDynamicByCode(String userId, int order, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("order", order);
        String response = httpGet(
                "http://lbtest.example/API/V2/Dynamic/MyLoupanDynamicList", null, params);
        return new Gson().fromJson(response, DynamicWrapper.class);
    }

}
