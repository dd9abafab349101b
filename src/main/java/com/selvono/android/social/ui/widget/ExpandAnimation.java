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

  public ExpandAnimation(ExpandableTextView paramExpandableTextView)
  {
    this.textView = paramExpandableTextView;
    int i;
    // expanded holds the target state. true grows from collapsedHeight, false shrinks from
    // expandedHeight, with a negative delta.
    if (paramExpandableTextView.expanded)
    {
      this.startHeight = paramExpandableTextView.collapsedHeight;
      this.heightDelta = (paramExpandableTextView.expandedHeight - paramExpandableTextView.collapsedHeight);
    }
    else
    {
      this.startHeight = paramExpandableTextView.expandedHeight;
      i = paramExpandableTextView.collapsedHeight;
      this.heightDelta = (i - paramExpandableTextView.expandedHeight);
      // show all lines while shrinking; the listener restores the limit at the end
      paramExpandableTextView.setMaxLines(2147483647);
    }
    setDuration(paramExpandableTextView.animationDuration);
    setAnimationListener(new ExpandAnimationListener(paramExpandableTextView, (byte)0));
  }

  @Override
  protected final void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    // Example: start 40 and delta 60 give a height of 70 at paramFloat 0.5 and 100 at the end.
    this.textView.applyHeight(this.startHeight + Math.round(paramFloat * this.heightDelta));
  }
}
