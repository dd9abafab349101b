package com.selvono.android.social.ui;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * In focus mode (filterEnabled true), moves the focus indicator to the last touch point and asks
 * the camera to autofocus there.
 */
final class FocusAreaClickListener implements View.OnClickListener {
    final VideoRecodActivity activity;

    FocusAreaClickListener(VideoRecodActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.activity.filterEnabled.booleanValue()) {
            int maxWidth = this.activity.recordPanel.getMeasuredWidth();
            int maxHeight = this.activity.recordPanel.getMeasuredHeight();
            // center the 146px focus indicator on the last touch point, kept inside the panel
            int x = this.activity.touchX > 73 ? this.activity.touchX - 73 : 0;
            int y = this.activity.touchY > 73 ? this.activity.touchY - 73 : 0;
            // Clamps the box so it stays inside the measured panel. With width 720 and touch X
            // 700, x starts at 627 and is limited to 574.
            if (x > maxWidth - 146) {
                x = maxWidth - 146;
            }
            if (y > maxHeight - 146) {
                y = maxHeight - 146;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(146, 146);
            params.setMargins(x, y, 0, 0);
            this.activity.previewPanel.setLayoutParams(params);
            Camera.Parameters parameters = this.activity.camera.getParameters();
            // Focus areas and the indicator animations run only if the camera supports at least
            // one focus area. Otherwise only the indicator moves.
            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> areas = new ArrayList<>();
                // The preview is shown turned by 90 degrees (setDisplayOrientation(90)), so the
                // sensor's x runs down the panel and its y runs right to left.
                int cx = Math.max(-900, Math.min(900, (y + 73) * 2000 / maxHeight - 1000));
                int cy = Math.max(-900, Math.min(900, 1000 - (x + 73) * 2000 / maxWidth));
                Rect rect = new Rect(cx - 100, cy - 100, cx + 100, cy + 100);
                // Uses a 200-unit square in -1000..1000 camera space centered on the indicator,
                // with weight 600, where camera area weights run from 1 to 1000.
                areas.add(new Camera.Area(rect, 600));
                parameters.setFocusAreas(areas);
                parameters.setFocusMode("auto");
                this.activity.camera.setParameters(parameters);
                // The grow animation plays now and the shrink animation follows after one second.
                this.activity.handler.sendEmptyMessage(1002);
                this.activity.handler.sendEmptyMessageDelayed(1003, 1000L);
            }
        }
    }
}
