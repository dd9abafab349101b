/*
 * Loading layout whose header image rotates. While the user pulls, onPull turns the image through
 * a matrix in proportion to the pull scale. During refreshing it spins with an endlessly repeating
 * RotateAnimation. resetImpl stops the spin and clears the matrix, and the release and pull hooks
 * are empty.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.selvono.android.social.R;

public final class RotateLoadingLayout extends PullToRefreshLoadingLayout {
	
	private final Animation rotateAnimation;
	private final Matrix matrix;
	
	private float pivotX;
	private float pivotY;
	
	private final boolean rotateDrawable;

	public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
		// Defaults to true when the attribute is absent; the value selects which angle formula
		// onPull uses.
		rotateDrawable = attrs.getBoolean(R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling, true);
		
		// The MATRIX scale type makes the image draw with the rotation matrix set in onPull.
		headerImage.setScaleType(ImageView.ScaleType.MATRIX);
		
		matrix = new Matrix();
		headerImage.setImageMatrix(matrix);
		
		// Two full turns every 1200 ms about the image centre, restarting until resetImpl clears it.
		rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(animationInterpolator);
		rotateAnimation.setDuration(1200);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
	}

	@Override
	protected void onLoadingDrawableSet(Drawable imageDrawable) {
		if (null != imageDrawable) {
			// The pivot is the drawable's centre in its own pixels; for example, 48x48 gives 24,
			// 24. A null drawable keeps the previous pivot.
			pivotX = Math.round((float) imageDrawable.getIntrinsicWidth() / 2f);
			pivotY = Math.round((float) imageDrawable.getIntrinsicHeight() / 2f);
		}
	}

	@Override
	protected void onPull(float scaleOfLayout) {
		final float angle;
		if (rotateDrawable) {
			// Example: the angle grows 90 degrees per unit of scale, so a scale of 0.5 gives 45.
			angle = scaleOfLayout * 90f;
		} else {
			// The angle stays 0 up to scale 0.5, then rises to 180 at scale 1 and is clamped to
			// 0..180. Example: a scale of 0.75 gives 270 - 180 = 90.
			angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
		}
		
		matrix.setRotate(angle, pivotX, pivotY);
		headerImage.setImageMatrix(matrix);
	}

	@Override
	protected void releaseToRefreshImpl() {
	}

	@Override
	protected void pullToRefreshImpl() {
	}

	@Override
	protected void refreshingImpl() {
		headerImage.startAnimation(rotateAnimation);
	}

	@Override
	protected void resetImpl() {
		// Stopping the spin and resetting the matrix returns the image to an unrotated state for
		// the next pull.
		headerImage.clearAnimation();
		if (null != matrix) {
			matrix.reset();
			headerImage.setImageMatrix(matrix);
		}
	}

}
