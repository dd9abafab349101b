/*
 * Reports the outcome of a collect request from the circle detail screen. A failure shows the
 * server message as a short toast, and a non-null CollectionWrapper result shows a fixed
 * confirmation through MessageDialogs.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.entity.CollectionWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CollectCallback2
    implements Callback
{

    final CircleDetailActivity activity;

    CollectCallback2(CircleDetailActivity detailActivity)
    {
        super();
        activity = detailActivity;
    }

    @Override
    public final void onFail(String message)
    {
        Toast.makeText(activity.hostActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSucceed(Object result)
    {
        CollectionWrapper wrapper = (CollectionWrapper)result;
        // A null result counts as neither success nor failure, so nothing is shown.
        if (wrapper != null)
        {
            MessageDialogs.showMessage(activity.hostActivity, "\u6536\u85CF\u6210\u529F");
        }
    }
}
