/*
 * Reports the outcome of a newest-dynamics request: success shows the no-dynamic message dialog
 * from the string resources, and failure shows the message as a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class NewestErrorCallback implements Callback
{
    final DynamicNewestActivity activity;

    NewestErrorCallback(DynamicNewestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result)
    {
        MessageDialogs.showMessageRes(
                this.activity, R.string.no_dynamic);
    }

    @Override
    public final void onFail(String message)
    {
        // The toast's context comes from getParent(), so this path needs the activity to be
        // embedded in a parent activity.
        Toast.makeText(this.activity.getParent().getApplicationContext(),
                message,
                Toast.LENGTH_SHORT).show();
    }
}
