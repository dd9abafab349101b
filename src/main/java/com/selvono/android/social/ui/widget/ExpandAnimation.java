package com.selvono.android.social.ui.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the text view's height between its collapsed and expanded heights. The direction is
 * fixed when the animation is constructed.
 */
final class ExpandAnimation extends Animation
{
  private final int heightDelta;
  private final int startHeight;
  final ExpandableTextView textView;

  public ExpandAnimation(ExpandableTextView textView)
  {
    this.textView = textView;
    int collapsedHeight;
    // expanded holds the target state. true grows from collapsedHeight, false shrinks from
    // expandedHeight, with a negative delta.
    if (textView.expanded)
    {
      this.startHeight = textView.collapsedHeight;
      this.heightDelta = (textView.expandedHeight - textView.collapsedHeight);
    }
    else
    {
      this.startHeight = textView.expandedHeight;
      collapsedHeight = textView.collapsedHeight;
      this.heightDelta = (collapsedHeight - textView.expandedHeight);
      // show all lines while shrinking; the listener restores the limit at the end
      textView.setMaxLines(2147483647);
    }
    setDuration(textView.animationDuration);
    setAnimationListener(new ExpandAnimationListener(textView, (byte)0));
  }

  @Override
  protected final void applyTransformation(float interpolatedTime, Transformation transformation)
  {
    // Example: start 40 and delta 60 give a height of 70 at interpolatedTime 0.5 and 100 at the end.
    this.textView.applyHeight(this.startHeight + Math.round(interpolatedTime * this.heightDelta));
  }
}
