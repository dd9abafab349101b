/*
 * Ignores both success and failure; ConsultantListAdapter2 hands it to the accept and ignore
 * requests, so their outcome triggers nothing.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.face.Callback;

final class NoopIntCallback implements Callback {

	NoopIntCallback(ConsultantListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSucceed(Object object) {
    }

    @Override
    public final void onFail(String error) {
    }

    final ConsultantListAdapter2 adapter;
}
