/*
 * Listener that ignores clicks. It is attached to the blank area so that taps there are consumed.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
  final BaseInputFooter footer;
  
  NoOpClickListener(BaseInputFooter footer) {
    this.footer = footer;
  }
  
  public final void onClick(View view) {
  }
}
