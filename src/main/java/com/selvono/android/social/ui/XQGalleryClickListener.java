/*
 * Opens the gallery at the tapped image. Each instance holds the index of its image, so one
 * listener is created per image view.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class XQGalleryClickListener
  implements View.OnClickListener
{
  final EsfXQDetailActivity detailActivity;
  private final int imageIndex;

  XQGalleryClickListener(EsfXQDetailActivity detailActivity, int imageIndex)
  {
    this.detailActivity = detailActivity;
    this.imageIndex = imageIndex;
  }

  @Override
  public final void onClick(View view)
  {
    // The host activity is passed as the context, along with the shared image list and this
    // listener's index.
    EsfRealGalleryActivity.start(this.detailActivity.hostActivity, this.detailActivity.imageList, this.imageIndex, true);
  }
}
