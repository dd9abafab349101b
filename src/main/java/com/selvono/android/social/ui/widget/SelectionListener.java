/*
 * Receives the row index tapped in a ListPickerDialog, after the dialog has closed.
 */
package com.selvono.android.social.ui.widget;

public abstract interface SelectionListener
{
  public abstract void onSelected(int position);
}
