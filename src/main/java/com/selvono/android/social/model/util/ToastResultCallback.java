/*
 * Result callback for UiUtils.submitRequest: success shows the favorite_ok string through
 * MessageDialogs, and failure shows the failure message as a toast.
 */
package com.selvono.android.social.model.util;

import android.app.Activity;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class ToastResultCallback
  implements Callback
{
  private final Activity activity;

  ToastResultCallback(Activity activity)
  {
    this.activity = activity;
  }

  public final void onSucceed(Object result)
  {
    MessageDialogs.showMessageRes(this.activity, R.string.favorite_ok);
  }

  public final void onFail(String message)
  {
    // The activity passed as the Context satisfies the Activity cast inside showToastOnUiThread.
    UiUtils.showToastOnUiThread(this.activity, message);
  }
}
