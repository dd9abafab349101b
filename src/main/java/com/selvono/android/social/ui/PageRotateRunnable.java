/*
 * Moves a banner pager's index on by one, wrapping around, and signals the activity's handler to
 * show the new page.
 */
package com.selvono.android.social.ui;

final class PageRotateRunnable
  implements Runnable
{
  final ActivityPrizeCenter prizeCenter;

  private PageRotateRunnable(ActivityPrizeCenter prizeCenter)
  {
    this.prizeCenter = prizeCenter;
  }

  // package-visible entry point to the private constructor
  PageRotateRunnable(ActivityPrizeCenter prizeCenter, byte unused)
  {
    this(prizeCenter);
  }

  @Override
  public final void run()
  {
    // Locks on the pager, so this update cannot interleave with other code that holds the same
    // lock.
    synchronized (this.prizeCenter.bannerPager)
    {
      System.out.println("currentItem: " + this.prizeCenter.currentIndex);
      // Wraps with modulo: with 3 banners, index 2 becomes 0. An empty banner list throws
      // ArithmeticException.
      this.prizeCenter.currentIndex = (this.prizeCenter.currentIndex + 1) % this.prizeCenter.bannerViews.size();
      // An empty message is posted; the handler reads currentIndex itself.
      this.prizeCenter.handler.obtainMessage().sendToTarget();
    }
  }
}
