/*
 * Touch listener on the edit box. It collapses the tool area and the face panel and puts the emoji
 * icon back on the toggle button.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.view.MotionEvent;
import android.view.View;

import com.selvono.android.social.R;

final class EditTextTouchListener implements View.OnTouchListener {
  final BaseInputFooter footer;
  
  EditTextTouchListener(BaseInputFooter footer) {
    this.footer = footer;
  }
  
  public final boolean onTouch(View view, MotionEvent event) {
    footer.toolLayout.setVisibility(android.view.View.GONE);
    footer.facePanel.setVisibility(android.view.View.GONE);

    footer.faceToggleButton.setImageResource(R.drawable.icon_edit_emoji_set);
    // Returning false leaves the touch unconsumed, so the edit text still handles it and can take
    // focus and place the cursor.
    return false;
  }
}
