/*
 * Sends keyword and remarks to the remote API's updatePassword on a background thread, storing the
 * reply in the inherited result field.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class StoreFriendTask extends ActivityTask {
    final UserAccountProvider service;
    private final String keyword;
    private final String remarks;

    StoreFriendTask(UserAccountProvider provider, Activity context,
            Callback callback, String keyword, String remarks) {
        super(context, callback);
        this.service = provider;
        this.keyword = keyword;
        this.remarks = remarks;
    }

    @Override
    public Object loadInBackground() {
        String localkeyword = keyword;
        // A null keyword is sent as an empty string, while remarks is passed exactly as given.
        if (localkeyword == null) {
            localkeyword = "";
        }
        result = service.remoteApi.updatePassword(localkeyword, remarks);
        // The load result is always null, and the API reply is available only through result.
        return null;
    }
}
