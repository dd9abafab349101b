/*
 * Authorization callback for CheckedClickListener: success leaves the check box as it is, and
 * failure unchecks it so the box does not stay on without a valid platform.
 */
package com.selvono.android.social.ui.plugin.news;

import com.selvono.android.social.model.face.Callback;

final class CheckedRollbackCallback implements Callback {
    final CheckedClickListener owner;

    CheckedRollbackCallback(CheckedClickListener checkedClicklistener) {
        owner = checkedClicklistener;
    }

    @Override
    public final void onSucceed(Object object) {

    }

    @Override
    public final void onFail(String msg) {
        owner.activity.checkBox.setChecked(false);
    }
}
