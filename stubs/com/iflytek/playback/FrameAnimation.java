package com.iflytek.playback;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Stand-in for the speech SDK's frame animation type (the SDK can't be had): draws its current
 * frame into bounds and moves to the next one every getDuration() ms.
 */
public interface FrameAnimation {
	int getDuration();

	void drawFrame(Canvas canvas, Rect bounds);

	void advance();

	void reset();
}
