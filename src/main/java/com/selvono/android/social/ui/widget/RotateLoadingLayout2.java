/*
 * Pull-to-refresh loading layout whose header arrow flips 180 degrees between the pull and release
 * states. While refreshing, the arrow is hidden and a progress indicator shows instead. The
 * constructor builds two rotate animations whose direction depends on the pull mode.
 * onLoadingDrawableSet squares the image view and turns the drawable toward the pull direction
 * with an image matrix. The state hooks start, reverse or clear these animations.
 */
package com.selvono.android.social.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

@SuppressLint({"ViewConstructor"})
public final class RotateLoadingLayout2 extends PullToRefreshLoadingLayout
{
  private final Animation flipAnimation;
  private final Animation reverseFlipAnimation;

  public RotateLoadingLayout2(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs)
  {
    super(context, mode, scrollDirection, attrs);
    int flipDegrees;
    // Pulling from the start flips by -180 and every other mode flips by +180, so the two
    // directions turn opposite ways.
    if (mode == PullToRefreshBase.Mode.PULL_FROM_START)
      flipDegrees = -180;
    else
      flipDegrees = 180;
    // Type 1 is Animation.RELATIVE_TO_SELF, so 0.5 pivots around the image's center. Fill-after
    // keeps the final angle once the 150 ms run ends.
    RotateAnimation flip = new RotateAnimation(0.0F, flipDegrees, 1, 0.5F, 1, 0.5F);
    this.flipAnimation = flip;
    flip.setInterpolator(animationInterpolator);
    this.flipAnimation.setDuration(150L);
    this.flipAnimation.setFillAfter(true);
    RotateAnimation reverseFlip = new RotateAnimation(flipDegrees, 0.0F, 1, 0.5F, 1, 0.5F);
    this.reverseFlipAnimation = reverseFlip;
    reverseFlip.setInterpolator(animationInterpolator);
    this.reverseFlipAnimation.setDuration(150L);
    this.reverseFlipAnimation.setFillAfter(true);
  }

  @Override
  protected final void onLoadingDrawableSet(Drawable imageDrawable)
  {
    if (imageDrawable != null)
    {
      int drawableHeight = imageDrawable.getIntrinsicHeight();
      int drawableWidth = imageDrawable.getIntrinsicWidth();
      ViewGroup.LayoutParams layoutParams = this.headerImage.getLayoutParams();
      // The view becomes a square whose side is the drawable's larger side. For example, a 20 by
      // 40 drawable gets a 40 by 40 view and is then moved 10 across and 0 down to center it.
      layoutParams.width = (layoutParams.height = Math.max(drawableHeight, drawableWidth));
      this.headerImage.requestLayout();
      this.headerImage.setScaleType(ImageView.ScaleType.MATRIX);
      Matrix matrix = new Matrix();
      matrix.postTranslate((layoutParams.width - drawableWidth) / 2.0F, (layoutParams.height - drawableHeight) / 2.0F);
      // point the arrow according to pull direction and orientation
      float angle = 0.0F;
      // A vertical pull from the start keeps 0; a horizontal one gives 270. Pulling from the end
      // gives 90 horizontally or 180 vertically. Any other mode stays at 0.
      switch (this.mode)
      {
      case PULL_FROM_START:
        if (this.scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL)
          angle = 270.0F;
        break;
      case PULL_FROM_END:
        angle = this.scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL ? 90.0F : 180.0F;
        break;
      default:
        break;
      }
      float pivotX = layoutParams.width / 2.0F;
      float pivotY = layoutParams.height / 2.0F;
      matrix.postRotate(angle, pivotX, pivotY);
      this.headerImage.setImageMatrix(matrix);
    }
  }

  @Override
  protected final void onPull(float scaleOfLayout)
  {
  }

  @Override
  protected final void pullToRefreshImpl()
  {
    // The arrow reverses only when the flip animation is the one set on the image, so an arrow
    // that never flipped is not turned back.
    if (this.flipAnimation == this.headerImage.getAnimation())
      this.headerImage.startAnimation(this.reverseFlipAnimation);
  }

  @Override
  protected final void refreshingImpl()
  {
    this.headerImage.clearAnimation();
    this.headerImage.setVisibility(View.INVISIBLE);
    this.headerProgress.setVisibility(View.VISIBLE);
  }

  @Override
  protected final void releaseToRefreshImpl()
  {
    this.headerImage.startAnimation(this.flipAnimation);
  }

  @Override
  protected final void resetImpl()
  {
    this.headerImage.clearAnimation();
    this.headerProgress.setVisibility(View.GONE);
    this.headerImage.setVisibility(View.VISIBLE);
  }
}
