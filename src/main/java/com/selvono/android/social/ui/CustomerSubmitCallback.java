/*
 * Callback that keeps a reference to a CustomerActivityHandler. Both its success and failure
 * methods are empty, so any result passed to it is discarded.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class CustomerSubmitCallback implements Callback
{
    final CustomerActivityHandler handler;

    CustomerSubmitCallback(CustomerActivityHandler customerHandler)
    {
        handler = customerHandler;
    }

    @Override
    public final void onSucceed(Object result)
    {
    }

    @Override
    public final void onFail(String message)
    {
    }
}
