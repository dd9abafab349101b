/*
 * Infers soft-keyboard visibility from layout bottoms: the largest bottom seen becomes the
 * reference, and a smaller one counts as shown. Changes go to an OnOptionSelectedListener as
 * negative codes: -1 on the first layout, -3 while shrunk and -2 on return to full height.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 检测键盘弹出和收起
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    private static final String TAG = KeyboardListenRelativeLayout.class.getSimpleName();

    /**
     * These three fields persist across layout passes, and maxBottom never decreases.
     */
    private boolean initialized = false;
    private boolean keyboardShown = false;
    private int maxBottom;
    private OnOptionSelectedListener keyboardListener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A listener set after the first layout misses the -1 call.
     */
    public final void setKeyboardListener(OnOptionSelectedListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * 当layout排布时，检测layout的底部坐标，如果当前值小于最大值，说明键盘弹出，键盘弹出后当前值回到最大值说明键盘已经收起
     *
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!initialized) {
            initialized = true;
            maxBottom = b;

            if (keyboardListener != null) {
                keyboardListener.onOptionSelected(-1);
            }
        } else {
            // Keeps the largest bottom seen; with maxBottom 1920 and b 1100, the check below
            // reports -3.
            maxBottom = maxBottom >= b ? maxBottom : b;
        }

        /**
         * 如果已经初始化，并且最大值大于当前值，说明键盘弹出
         */
        if (initialized && (maxBottom > b)) {
            // Reported on every pass where b stays below maxBottom, not only the first.
            keyboardShown = true;

            if (keyboardListener != null) {
                keyboardListener.onOptionSelected(-3);
            }
        }

        /**
         * 如果已经初始化，并且键盘已经弹出，并且最大值等于当前值，说明键盘收起
         */
        if (initialized && keyboardShown && (maxBottom == b)) {
            // Needs a prior shrink, so equal heights after the first layout report nothing.
            keyboardShown = false;

            if (keyboardListener != null) {
                keyboardListener.onOptionSelected(-2);
            }
        }
    }

}
