/*
 * Single-method callback interface with a no-argument onComplete notification.
 */
package com.selvono.android.social.ui.widget;

public abstract interface OnCompleteListener
{
  public abstract void onComplete();
}
