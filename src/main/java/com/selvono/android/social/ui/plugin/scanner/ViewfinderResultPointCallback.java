/*
 * Forwards each possible result point reported by the ZXing decoder to the viewfinder, by calling
 * its addPossibleResultPoint with the same point.
 */
package com.selvono.android.social.ui.plugin.scanner;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

  private final ViewfinderView viewfinder;

  public ViewfinderResultPointCallback(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }
  
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinder.addPossibleResultPoint(point);
  }

}
