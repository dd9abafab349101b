/*
 * Fetches the chat user behind a phone number as a paged API task. fetchPage sends the phone with
 * the page size and index to the user-by-phone endpoint and parses the JSON reply with Gson. It
 * stores the result in the adapter's userWrapper and returns it for the callback given to the
 * constructor.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EsfLBUserWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.ApiClient;
import com.selvono.android.social.model.provider.PagedApiTask;

import java.util.HashMap;
import java.util.Map;

final class UserByPhoneLoader extends PagedApiTask<EsfLBUserWrapper> {
    private final Activity activity;
    private final String phone;
    final AgentListAdapter adapter;

    UserByPhoneLoader(AgentListAdapter adapter, Activity activity, Callback<EsfLBUserWrapper> callback,
                             Activity activity_p, String filters) {
        super(activity, callback);
        this.adapter = adapter;
        this.activity = activity_p;
        this.phone = filters;
    }

    @Override
    public EsfLBUserWrapper fetchPage(int pageIndex, int rows) {
        ApiClient client = new ApiClient(this.activity);
        Map<String, Object> params = new HashMap<>();
        params.put("Phone", this.phone);
        params.put("pageSize", rows);
        params.put("pageIndex", pageIndex);
        String json = client.request("http://api.example/API/V2/User/UserDetailByPhone", null, params);
        // The parsed result is also written to the adapter's shared userWrapper, replacing any
        // earlier lookup.
        this.adapter.userWrapper = new Gson().fromJson(json, EsfLBUserWrapper.class);
        return this.adapter.userWrapper;
    }
}
