/*
 * Draws five images in a row, centred in the target bounds, with the slot at the current index
 * using the active image and the rest using the idle one. advance moves that slot one place right
 * and wraps after five; reset returns it to zero.
 */
package com.iflytek.playback;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * {@link SlidingToggleDrawable} 横向绘制五个图像，
 * 当前位置使用 {@link #mActive}，其余位置使用 {@link #mIdle}。
 * <p>每次调用 {@link SlidingToggleDrawable#advance()} 后当前位置右移一格。</p>
 */

public final class SlidingToggleDrawable implements FrameAnimation {

	/**
	 * 创建一个新的{@link SlidingToggleDrawable}实例
	 * @param mIdle 普通位置的图像
	 * @param mActive	当前位置的图像
	 */
	public SlidingToggleDrawable(Drawable mIdle, Drawable mActive) {
		super();
		if (mIdle == null || mActive == null)
			throw new IllegalArgumentException("Arguments must be not null");
		this.mIdle = mIdle;
		this.mActive = mActive;
		// The rect is one active-image width wide and centred four widths left of the origin. With
		// the two-width step, a width of 10 puts the left edges at -45, -25, -5, 15 and 35, so the
		// row is symmetric about the centre. Both images are sized by the active one.
		this.mBound = new Rect(
				-9 * this.mActive.getIntrinsicWidth() / 2,
				-this.mActive.getIntrinsicHeight()/2,
				-7 * this.mActive.getIntrinsicWidth() / 2,
				this.mActive.getIntrinsicHeight()/2);
		this.mStep = 2 * this.mActive.getIntrinsicWidth();
		@SuppressWarnings("unused")
		String s = "Intrinsic\t:" + mBound.toString();
	}

	private Drawable mIdle, mActive;
	private Rect mBound;
	private int mStep;

	@Override
	public final int getDuration() {
		return 200;
	}

	private int mIdx = 0;

	@Override
	public final void drawFrame(Canvas canvas, Rect bounds) {
		canvas.save();
		canvas.translate(bounds.width() / 2, bounds.height()/ 2);
		for (int i = 0; i < 5; i++) {
			if (i == mIdx) {
				mActive.setBounds(mBound);
				mActive.draw(canvas);
			} else {
				mIdle.setBounds(mBound);
				mIdle.draw(canvas);
			}
			mBound.offset(mStep, 0);
		}
		canvas.restore();
		// Undo the five steps so the next frame starts again from the leftmost slot.
		mBound.offset(-5 * mStep, 0);
	}

	@Override
	public final void advance() {
		mIdx = (mIdx + 1) % 5;
	}

	@Override
	public final void reset() {
		mIdx = 0;
	}

	@Override
	protected final void finalize() throws Throwable {
		this.mIdle = null;
		this.mActive = null;
		this.mBound = null;
		super.finalize();
	}
}
