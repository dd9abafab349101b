/*
 * Single-method callback interface with a no-argument onDismiss notification.
 */
package com.selvono.android.social.ui.widget;

public abstract interface OnDismissListener
{
  public abstract void onDismiss();
}
