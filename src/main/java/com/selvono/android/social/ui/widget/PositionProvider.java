/*
 * Single-method interface for objects that report an integer position through getPosition.
 */
package com.selvono.android.social.ui.widget;

public abstract interface PositionProvider
{
  public abstract int getPosition();
}
