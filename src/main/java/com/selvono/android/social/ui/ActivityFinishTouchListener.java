/*
 * Finishes the given EsfRealTextActivity as soon as a touch begins on whichever view this listener
 * is attached to.
 */
package com.selvono.android.social.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击退出的监听事件
 */
final class ActivityFinishTouchListener implements View.OnTouchListener
{

    final EsfRealTextActivity activity;

    ActivityFinishTouchListener(EsfRealTextActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e)
    {
        switch (e.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        {
            activity.finish();
            break;
        }

        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the finish request.
        return false;
    }
}
