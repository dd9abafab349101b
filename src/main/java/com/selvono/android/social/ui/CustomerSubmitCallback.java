package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

/**
 * Both outcomes are ignored.
 */
final class CustomerSubmitCallback implements Callback
{
    final CustomerActivityHandler handler;

    CustomerSubmitCallback(CustomerActivityHandler customeractivityhandler)
    {
        handler = customeractivityhandler;
    }

    @Override
    public final void onSucceed(Object obj)
    {
    }

    @Override
    public final void onFail(String s)
    {
    }
}
