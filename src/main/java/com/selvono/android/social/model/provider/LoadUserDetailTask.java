/*
 * Loads user details on a background thread. Without a user id it returns the provider's cached
 * current user, or fetches and saves the current user's details. With a user id it fetches that
 * user and saves nothing.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.Meta;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailWrapper;
import com.selvono.android.social.model.face.Callback;

final class LoadUserDetailTask extends ActivityTask {
    final UserAccountProvider service;
    private final String userId;

    LoadUserDetailTask(UserAccountProvider provider, Activity context,
            Callback callback, String userId) {
        super(context, callback);
        this.service = provider;
        this.userId = userId;
    }

    @Override
    public Object loadInBackground() {
        String userId = this.userId;
        // A null id means "the current user". The cached copy is wrapped with meta status 0 and an
        // empty message so callers can treat it like a successful remote reply.
        if (userId == null) {
            UserDetail user = this.service.getCurrentUser();
            if (user != null) {
                UserDetailWrapper wrapper = new UserDetailWrapper();
                Meta meta = new Meta();
                meta.setMsg("");
                meta.setStatus(0);
                wrapper.setMeta(meta);
                wrapper.setResponse(user);
                return wrapper;
            }
            userId = this.service.getUserId();
        }
        UserDetailWrapper wrapper = service.remoteApi.queryUserDetail(userId);
        // This checks the field, not the local variable, so saving happens only for the
        // current-user path, even after the local id has been filled in.
        if (this.userId == null)
            UserAccountProvider.saveUserDetail(wrapper
                    .getResponse());
        return wrapper;
    }
}
