/*
 * Closes the information popup when the item this listener is attached to is tapped. parent only
 * records the ParamClickHandler that built the popup, and onClick never reads it.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

/**
 * A View.OnClickListener that executes PopupWindow.dismiss on the given popup.
 */
final class DismissClickListener2 implements OnClickListener {
  final ParamClickHandler parent;
  private final PopupWindow popup;

  DismissClickListener2(ParamClickHandler adaptor, PopupWindow popup) {
	  this.parent = adaptor;
    this.popup = popup;
  }

  @Override
  public final void onClick(View view) {
    popup.dismiss();
  }
}
