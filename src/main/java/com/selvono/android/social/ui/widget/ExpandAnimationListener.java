/*
 * Keeps a text view's animating flag true while its expand or collapse animation runs. On end, a
 * collapsed view gets its collapsed line limit back and its collapsed callback; an expanded view
 * gets its expanded callback.
 */
package com.selvono.android.social.ui.widget;

import android.view.animation.Animation;

final class ExpandAnimationListener
  implements Animation.AnimationListener
{
  final ExpandableTextView textView;

  private ExpandAnimationListener(ExpandableTextView textView)
  {
    this.textView = textView;
  }

  /**
   * The byte argument is ignored; it only gives package code a way to reach the private
   * constructor.
   */
  ExpandAnimationListener(ExpandableTextView textView, byte unused)
  {
    this(textView);
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    this.textView.animating = false;
    if (!this.textView.expanded)
    {
      this.textView.setMaxLines(this.textView.maxCollapsedLines);
      this.textView.notifyCollapsed();
      return;
    }
    this.textView.notifyExpanded();
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    this.textView.animating = true;
  }
}
