/*
 * Click handler for one image on the house detail screen; it opens EsfRealGalleryActivity on the
 * host's imageUrls at the position fixed when the listener was built.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
   final EsfRealDetailActivity host;
   private final int position;

   GalleryClickListener(EsfRealDetailActivity host, int position) {
      this.host = host;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      EsfRealGalleryActivity.start(this.host.activity, this.host.imageUrls, this.position, false);
   }
}
