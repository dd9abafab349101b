/*
 * Toggles the face panel from the emoji button and swaps the button icon between emoji and
 * keyboard.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.UIHelper;

final class EmojiToggleClickListener implements View.OnClickListener {
  final BaseInputFooter footer;

  EmojiToggleClickListener(BaseInputFooter footer) {
    this.footer = footer;
  }

  public final void onClick(View view) {
    // 0 is View.VISIBLE, so this branch closes a panel that is shown. The keyboard is not raised
    // again here.
    if (footer.facePanel.getVisibility() == 0) {
      footer.facePanel.setVisibility(android.view.View.GONE);
      footer.faceToggleButton.setImageResource(R.drawable.icon_edit_emoji_set);
    } else {
      // Opening shows the tool area rather than the emoji pager: the pager, indicator and image
      // strip are hidden. panelOpen and faceShown are set to false even though the panel becomes
      // visible, so a later togglePanel from the face tab takes its opening branch.
      UIHelper.hiddenSoftInputWindow(footer.editText);
      footer.faceToggleButton
          .setImageResource(R.drawable.lb_more_input_keyboard);
      footer.panelOpen = false;
      footer.faceShown = false;
      footer.toolLayout.setVisibility(android.view.View.VISIBLE);
      footer.emojiPager2.setVisibility(android.view.View.GONE);
      footer.pageIndicator.setVisibility(android.view.View.GONE);
      footer.imageStripLayout.setVisibility(android.view.View.GONE);
      footer.panelManager.startPending();
      footer.facePanel.setVisibility(View.VISIBLE);
    }
  }
}
