/*
 * Long-press handler for grid images. It returns false, so the long press is not consumed and the
 * view's other handling still runs.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

/**
* 长按item的点击事件
*/
final class ImageLongClickListener implements View.OnLongClickListener {
    final ImageGridAdapter adapter;

    ImageLongClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
