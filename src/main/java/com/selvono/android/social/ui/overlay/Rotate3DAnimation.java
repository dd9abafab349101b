/*
 * Animation that turns a view about its vertical axis from 0 to a given angle around a fixed
 * pivot. As it turns, it pushes the view further away along the camera's Z axis. Each frame, a
 * Camera builds the 3D transform into the frame's matrix. The matrix is then shifted so the pivot
 * stays in place.
 */
package com.selvono.android.social.ui.overlay;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3DAnimation extends Animation {
    private final float startAngle;
    private final float endAngle;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    private Camera camera;

    /***
     * Rotates about the Y axis from 0 to the given angle around the given center.
     */
    public Rotate3DAnimation(float fromDegrees, float centerX2,
			float centerY2) {
    	startAngle = 0;
        endAngle = fromDegrees;
        centerX = centerX2;
        centerY = centerY2;
        // Z distance reached at the end. With reverse true, depth grows from 0 to 310 as the
        // animation runs.
        depth = 310.0f;
        reverse = true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here, so applyTransformation depends on initialize having run
        // first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Angle of rotation about the Y axis
        float angle = startAngle + (endAngle - startAngle) * interpolatedTime;
        float tempCenterX = centerX;
        float tempCenterY = centerY;
        // Example: fromDegrees 90 at interpolatedTime 0.5 gives an angle of 45 and a depth of 155.
        float tempDepth = 0.0f;
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();

        // save and restore around each frame's changes keep translations and rotations from
        // building up across frames.
        camera.save();
        if (reverse) {
        	tempDepth = depth * interpolatedTime;
            camera.translate(0.0f, 0.0f, tempDepth);
        } else {
        	tempDepth = depth * (1.0f - interpolatedTime);
            camera.translate(0.0f, 0.0f, tempDepth);
        }
        camera.rotateY(angle);
        camera.getMatrix(matrix);
        camera.restore();

        // Moves the pivot to the origin before the camera transform and back afterwards, so
        // rotation happens around centerX, centerY rather than the top-left corner.
        matrix.preTranslate(-tempCenterX, -tempCenterY);
        matrix.postTranslate(tempCenterX, tempCenterY);
    }
}
