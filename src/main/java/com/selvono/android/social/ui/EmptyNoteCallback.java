/*
 * A Callback that ignores both outcomes, for a request where the screen needs no reaction to
 * success or failure.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class EmptyNoteCallback implements Callback {
    final WatchCommentDetailedActivity activity;

    EmptyNoteCallback(WatchCommentDetailedActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object entity) {
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String reason) {
    }
}
