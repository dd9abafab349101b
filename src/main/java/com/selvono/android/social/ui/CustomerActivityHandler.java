/*
 * Handles message 0, which CustomerPollThread sends, on the looper of the thread that created this
 * handler. When any of the three static lastValue fields of CustomerActivity is non-blank, it asks
 * the cache store's findChat for those values and then clears all three. Other message codes go
 * only to the base Handler.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.ChatDao;

/**
 * 轮询
 *
 */
final class CustomerActivityHandler extends Handler
{
    final CustomerActivity activity;

    CustomerActivityHandler(CustomerActivity customeractivity)
    {
        activity = customeractivity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                // trim() makes whitespace-only values count as empty, and one non-blank value is
                // enough to trigger the lookup.
                if(!CustomerActivity.lastValueD.trim().equals("")||!CustomerActivity.lastValueE.trim().equals("")||!CustomerActivity.lastValueF.trim().equals("")){
                    ChatDao chatDao = ModelManager.getInstance().getCacheStore();
                    CustomerActivity current = CustomerActivity.activeInstance;
                    new CustomerSubmitCallback(this);
                    chatDao.findChat(CustomerActivity.lastValueD, CustomerActivity.lastValueE, CustomerActivity.lastValueF);
                    // Clearing after the call keeps the next tick from looking up the same values
                    // again unless new ones are set.
                    CustomerActivity.lastValueD="";
                    CustomerActivity.lastValueE="";
                    CustomerActivity.lastValueF="";
                }


                break;
        }

        super.handleMessage(msg);
    }

}
