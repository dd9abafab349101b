/*
 * Single action that a ButtonHolder runs each time its confirm button is tapped.
 */
package com.selvono.android.social.ui;

public abstract interface ConfirmAction
{
  public abstract void execute();
}
