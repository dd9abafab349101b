/*
 * Wires an activity's title bar. The constructor finds the title layout, the back button and the
 * right text, and gives the back button a listener that finishes the activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;

public final class TitleBarHelper {
    /**
     * Package-visible so that TitleBarBackClickListener can reach the activity to finish it.
     */
    Activity activity;
    private View.OnClickListener backListener = new TitleBarBackClickListener(this);
    private RelativeLayout titleLayout;
    private TextView leftButton;
    private TextView rightText;

    /**
     * Must be built after the activity's content view is set; otherwise findViewById returns null
     * and setOnClickListener throws.
     */
    public TitleBarHelper(Activity activity) {
        this.activity = activity;
        titleLayout = (RelativeLayout) this.activity.findViewById(R.id.layout_title);
        leftButton = (TextView) this.activity.findViewById(R.id.titlebar_back);
        leftButton.setOnClickListener(backListener);
        rightText = (TextView) this.activity.findViewById(R.id.titlebar_right_text);
    }
}
