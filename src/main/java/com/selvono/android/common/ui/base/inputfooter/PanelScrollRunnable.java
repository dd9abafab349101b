/*
 * Scrolls the footer's image strip to its right end. AlbumButtonClickListener posts it so the
 * scroll happens after layout.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.view.View;

final class PanelScrollRunnable implements Runnable {
    final AlbumButtonClickListener owner;

    PanelScrollRunnable(final AlbumButtonClickListener owner) {
      this.owner = owner;
    }

    public final void run() {
      owner.owner.imageScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
