/*
 * Opens or closes the face panel from the face tab through togglePanel, then shows the emoji pager
 * and indicator and hides the tool area and image strip.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.view.View;

import com.selvono.android.social.R;

final class FaceTabClickListener implements View.OnClickListener {
  final BaseInputFooter footer;

  FaceTabClickListener(BaseInputFooter footer) {
    this.footer = footer;
  }

  public final void onClick(View view) {
    // The id check means nothing happens if this listener is attached to another view.
    if (view.getId() == R.id.face_tab) {
      footer.faceToggleButton.setImageResource(R.drawable.icon_edit_emoji_set);
      footer.togglePanel();
      // These lines run after both togglePanel branches, so after a closing tap the pager is
      // marked visible inside the hidden face panel.
      footer.emojiPager2.setVisibility(android.view.View.VISIBLE);
      footer.pageIndicator.setVisibility(android.view.View.VISIBLE);

      footer.toolLayout.setVisibility(android.view.View.GONE);
      footer.imageStripLayout.setVisibility(android.view.View.GONE);
    }
  }
}
