/*
 * Scrolls the image strip fully right so the newest image is visible. It is posted after images
 * are added, so it runs once the new tiles are laid out.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.view.View;

final class ScrollToEndRunnable implements Runnable {
    final FaceFooterHelper.InternalInputFooterWithEdittext owner;

    ScrollToEndRunnable(FaceFooterHelper.InternalInputFooterWithEdittext owner) {
      this.owner = owner;
    }

    public final void run() {
      owner.imageScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
