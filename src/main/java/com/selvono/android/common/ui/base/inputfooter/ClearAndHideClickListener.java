/*
 * Click listener for the emoji pager container: it empties the edit text, then hides the footer
 * through hidePanel.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.view.View;

final class ClearAndHideClickListener implements View.OnClickListener {

  /**
   * Fixed at 0, so the text is always cleared before hiding.
   */
  private final int mode = 0;
  final BaseInputFooter footer;

  ClearAndHideClickListener(BaseInputFooter footer) {
    this.footer = footer;
  }

  public final void onClick(View view) {
    if (mode == 0) {
      footer.editText.setText("");
    }
    footer.hidePanel();
  }

}
