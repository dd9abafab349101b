/*
 * Logs in with a username and password on a background thread and returns the remote reply. On
 * meta status 0 it stores the login response, sets the token to the username and calls onLogin on
 * the id store, in that order.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;

final class LoginTask extends ActivityTask {
    final UserAccountProvider service;
    private final String username;
    private final String password;

    LoginTask(UserAccountProvider provider, Activity context, Callback callback,
            String username, String password) {
        super(context, callback);
        this.service = provider;
        this.username = username;
        this.password = password;
    }

    @Override
    public Object loadInBackground() {
        LoginWrapper wrapper = service.remoteApi.loginByPassword(username, password);
        // Any nonzero status skips all local state changes, and the wrapper is returned either way
        // for the caller to inspect.
        if (wrapper.getMeta().getStatus() == 0) {
            service.saveLogin(wrapper.getResponse());
            service.setToken(username);
            ModelManager.getInstance().getIdStore().onLogin();
        }
        return wrapper;
    }
}
