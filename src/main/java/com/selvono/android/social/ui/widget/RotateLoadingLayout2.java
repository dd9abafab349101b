package com.selvono.android.social.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Pull-to-refresh header. The arrow flips on reaching release-to-refresh and flips back if pulled
 * back; a progress view replaces it while refreshing.
 */
@SuppressLint({"ViewConstructor"})
public final class RotateLoadingLayout2 extends PullToRefreshLoadingLayout
{
  private final Animation flipAnimation;
  private final Animation reverseFlipAnimation;

  public RotateLoadingLayout2(Context paramContext, PullToRefreshBase.Mode paramMode, PullToRefreshBase.Orientation paramOrientation, TypedArray paramTypedArray)
  {
    super(paramContext, paramMode, paramOrientation, paramTypedArray);
    int i;
    // The sign of the turn depends on the mode, so start and end pulls rotate in opposite
    // directions.
    if (paramMode == PullToRefreshBase.Mode.PULL_FROM_START)
      i = -180;
    else
      i = 180;
    // Pivot type 1 is RELATIVE_TO_SELF, so 0.5 and 0.5 rotate about the image centre.
    RotateAnimation localRotateAnimation = new RotateAnimation(0.0F, i, 1, 0.5F, 1, 0.5F);
    this.flipAnimation = localRotateAnimation;
    localRotateAnimation.setInterpolator(animationInterpolator);
    this.flipAnimation.setDuration(150L);
    // fillAfter holds the flipped pose after the 150 ms run ends, until clearAnimation or another
    // animation replaces it.
    this.flipAnimation.setFillAfter(true);
    RotateAnimation localRotateAnimation2 = new RotateAnimation(i, 0.0F, 1, 0.5F, 1, 0.5F);
    this.reverseFlipAnimation = localRotateAnimation2;
    localRotateAnimation2.setInterpolator(animationInterpolator);
    this.reverseFlipAnimation.setDuration(150L);
    this.reverseFlipAnimation.setFillAfter(true);
  }

  @Override
  protected final void onLoadingDrawableSet(Drawable paramDrawable)
  {
    if (paramDrawable != null)
    {
      int i = paramDrawable.getIntrinsicHeight();
      int j = paramDrawable.getIntrinsicWidth();
      ViewGroup.LayoutParams localLayoutParams = this.headerImage.getLayoutParams();
      // A square box sized to the larger side keeps the drawable inside when it is rotated by 90.
      // Example: a 40x60 drawable gets a 60x60 box and is shifted by (10, 0).
      localLayoutParams.width = (localLayoutParams.height = Math.max(i, j));
      this.headerImage.requestLayout();
      this.headerImage.setScaleType(ImageView.ScaleType.MATRIX);
      Matrix localMatrix = new Matrix();
      localMatrix.postTranslate((localLayoutParams.width - j) / 2.0F, (localLayoutParams.height - i) / 2.0F);
      // point the arrow according to pull direction and orientation
      float f2 = 0.0F;
      // A vertical pull from start keeps 0 degrees.
      switch (this.mode)
      {
      case PULL_FROM_START:
        if (this.scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL)
          f2 = 270.0F;
        break;
      case PULL_FROM_END:
        f2 = this.scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL ? 90.0F : 180.0F;
        break;
      default:
        break;
      }
      float f3 = localLayoutParams.width / 2.0F;
      float f4 = localLayoutParams.height / 2.0F;
      localMatrix.postRotate(f2, f3, f4);
      this.headerImage.setImageMatrix(localMatrix);
    }
  }

  @Override
  protected final void onPull(float paramFloat)
  {
  }

  @Override
  protected final void pullToRefreshImpl()
  {
    // Reverses only when the flip is the animation currently applied, so pulling back without
    // having flipped does nothing.
    if (this.flipAnimation == this.headerImage.getAnimation())
      this.headerImage.startAnimation(this.reverseFlipAnimation);
  }

  @Override
  protected final void refreshingImpl()
  {
    this.headerImage.clearAnimation();
    // 4 is INVISIBLE, so the image keeps its space and the header does not shift while the
    // progress view shows.
    this.headerImage.setVisibility(4);
    this.headerProgress.setVisibility(0);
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
    this.headerProgress.setVisibility(8);
    this.headerImage.setVisibility(0);
  }
}
