/*
 * Builds the header or footer indicator for pull-to-refresh: a frame holding a padded arrow image,
 * with show and hide animations and a background chosen by the Mode. show and hide run their
 * animations on the frame itself. This class listens to both animations and sets the final
 * visibility when each one ends. flipArrowUp and flipArrowDown rotate only the arrow by 180
 * degrees over 150 ms and keep the end pose. isShowing checks the running animation before it
 * checks visibility.
 */
package com.selvono.android.social.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;

@SuppressLint("ViewConstructor")
public final class PullRefreshLoadingLayout extends FrameLayout implements
		Animation.AnimationListener {

	private ImageView arrowImage;

	private Animation hideAnimation;

	private final Animation flipDownAnimation;
	private final Animation flipUpAnimation;

	private Animation showAnimation;

	/**
	 * Any mode other than PULL_FROM_END falls through to the default branch and gets the header
	 * animations and the top background.
	 */
	public PullRefreshLoadingLayout(Context context, Mode mode) {
		super(context);
		// Create the arrow image and hide it

		arrowImage = new ImageView(context);
		Drawable arrowD = getResources().getDrawable(R.drawable.arrow);
		arrowImage.setImageDrawable(arrowD);
		arrowImage.setVisibility(View.GONE);
		int padding = getResources().getDimensionPixelSize(
				R.dimen.view_pull_pading);
		arrowImage.setPadding(padding, padding, padding, padding);

		addView(arrowImage);

		int showAnimResId, hideAnimResId;

		switch (mode) {
		case PULL_FROM_END:
			// Pull from bottom: footer animations and an upside-down arrow
			showAnimResId = R.anim.footer_loading_show;
			hideAnimResId = R.anim.footer_loading_hide;

			setBackgroundResource(R.drawable.pull_to_refrash_bottom_bg);

			// The MATRIX scale type is required for the image matrix to take effect. The rotation
			// pivots on the drawable's centre, so a 40x40 arrow turns 180 degrees about (20, 20)
			// and points the other way without shifting.
			arrowImage.setScaleType(ImageView.ScaleType.MATRIX);
			Matrix matrix = new Matrix();
			matrix.setRotate(180f, arrowD.getIntrinsicWidth() / 2f,
					arrowD.getIntrinsicHeight() / 2f);
			arrowImage.setImageMatrix(matrix);
			break;
		case PULL_FROM_START:
		default:
			// Pull from top: header animations
			showAnimResId = R.anim.header_loading_show;
			hideAnimResId = R.anim.header_loading_hide;
			setBackgroundResource(R.drawable.pull_to_refrash_top_bg);
			break;
		}

		showAnimation = AnimationUtils.loadAnimation(context, showAnimResId);
		showAnimation.setAnimationListener(this);

		hideAnimation = AnimationUtils.loadAnimation(context, hideAnimResId);
		hideAnimation.setAnimationListener(this);

		// Both flips share one interpolator. Fill-after holds the arrow at -180 after flipping up,
		// and the flip down starts from -180, so the two animations chain without a jump.
		final Interpolator interpolator = new LinearInterpolator();
		flipUpAnimation = new RotateAnimation(0, -180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		flipUpAnimation.setInterpolator(interpolator);
		flipUpAnimation.setDuration(150);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(-180, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		flipDownAnimation.setInterpolator(interpolator);
		flipDownAnimation.setDuration(150);
		flipDownAnimation.setFillAfter(true);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Comparing by identity tells which loaded animation has finished. A finished hide also
		// clears any arrow rotation before the frame becomes GONE.
		if (animation == hideAnimation) {
			arrowImage.clearAnimation();
			setVisibility(View.GONE);

		} else if (animation == showAnimation) {
			setVisibility(View.VISIBLE);
		}
		// Removing the finished animation makes isShowing fall back to checking visibility.
		clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// Do Nothing
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Both show and hide make the frame visible when they start, so the hide animation can be
		// seen before onAnimationEnd sets GONE.
		setVisibility(View.VISIBLE);
	}

	/**
	 * 
	 * @return whether or not the loading layout is show/showing
	 */
	public boolean isShowing() {
		// While the hide animation is running, currentAnim is hideAnimation, so this returns false
		// even though the frame is still visible.
		Animation currentAnim = getAnimation();

		if (null != currentAnim) {
			return showAnimation == currentAnim;
		}

		return getVisibility() == View.VISIBLE;
	}

	public void hide() {
		startAnimation(hideAnimation);
	}

	public void show() {
		// Clears any leftover flip so the arrow appears unrotated when the frame is shown again.
		arrowImage.clearAnimation();
		startAnimation(showAnimation);
	}

	public void flipArrowUp() {
		arrowImage.startAnimation(flipUpAnimation);
	}

	/**
	 * 
	 * 旋转箭头
	 */
	public void flipArrowDown() {
		arrowImage.startAnimation(flipDownAnimation);
	}

	
}
