/*
 * Starts a 700 ms accelerating 3D rotation about the Y axis, around a container's centre, keeping
 * the end state. Animation events go to one AnimationEndListener2 built from the activity and
 * fromView; the same listener is reused for every flip.
 */
package com.selvono.android.social.ui.overlay;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.selvono.android.social.ui.AnimationEndListener2;

public final class FlipAnimationRunner {

	AnimationEndListener2 listener;

	public FlipAnimationRunner(Activity activity, int fromView) {
		super();
		listener = new AnimationEndListener2(activity,
				fromView);
	}

	/***
	 * 旋转
	 * @param mContainer
	 */
	public void flip(ViewGroup mContainer, float degree) {
		 // Find the center of the container
	    final float centerX = mContainer.getWidth() / 2.0f;
	    // Halves of the current size; for example, a 480x800 container pivots at 240,400. Before
	    // layout both are 0, so the pivot is the top-left corner.
	    final float centerY = mContainer.getHeight() / 2.0f;
	   
	    String centerXText = "centerX =" + centerX;
	    String centerYText = "centerY =" + centerY;
	    
	    Rotate3DAnimation rotation = 
	            new Rotate3DAnimation(degree, centerX,centerY);
	    rotation.setDuration(700);
	    // Keeps the final transformation applied after the animation ends instead of snapping
	    // back.
	    rotation.setFillAfter(true);
	    rotation.setInterpolator(new AccelerateInterpolator());		    
	    rotation.setAnimationListener(listener);
	    mContainer.startAnimation(rotation);
	}
	
}
