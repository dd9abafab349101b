/*
 * Connects an activity's confirm button to a ConfirmAction. The constructor looks up the button
 * area and the button by id and attaches a ButtonClickListener, which calls callback.execute() on
 * each tap.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.app.Activity;
import android.view.View;
import android.widget.Button;

public final class ButtonHolder {
    /**
     * This field is package-private so that ButtonClickListener can reach it through its owner
     * reference.
     */
    ConfirmAction callback;
    private View.OnClickListener clickListener = new ButtonClickListener(this);
    private Activity activity;
    private Button button;
    private View view;

    public ButtonHolder(Activity activity, ConfirmAction callback) {
        this.activity = activity;
        this.callback = callback;
        // The activity's content view must already contain layout_button and btn_confirm, because
        // a missing btn_confirm makes the setOnClickListener call below throw.
        this.view = this.activity.findViewById(R.id.layout_button);
        this.button = ((Button) this.activity.findViewById(R.id.btn_confirm));
        this.button.setOnClickListener(clickListener);
    }

    public final View getView() {
        return view;
    }
}
