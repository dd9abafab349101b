/*
 * Callback for the push-client registration started in PushReceiver; it only writes the outcome to
 * standard output, logging the meta message on success and a fixed line on failure.
 */
package com.selvono.android.social.service.receiver;

import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.Meta;
import com.selvono.android.social.model.face.Callback;

final class PushCallback implements Callback<EntityWrapper> {
    final PushReceiver receiver;

    PushCallback(PushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    final public void onSucceed(EntityWrapper response) {
        EntityWrapper wapper = response;
        System.out.println("pushReceiver run...........succeed");
        Meta m = wapper.getMeta();
        System.out.println(m.getMsg() + "   " + "meta status" + "================");
    }

    @Override
    final public void onFail(String error) {
        System.out.println("pushReceiver run...........fail");
    }
}
