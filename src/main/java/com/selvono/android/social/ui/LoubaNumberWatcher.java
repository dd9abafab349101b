/*
 * Checks the number field of SettingLoubaNumberActivity after every edit with
 * UIHelper.isStandardLoubaNum. The save button is enabled only for a number that check accepts,
 * and the label switches between the normal format hint in gray and a tip in red.
 */
package com.selvono.android.social.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.UIHelper;

final class LoubaNumberWatcher implements TextWatcher {
    final SettingLoubaNumberActivity activity;

    LoubaNumberWatcher(SettingLoubaNumberActivity settingLoubaNumberActivity) {
        this.activity = settingLoubaNumberActivity;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        String number = this.activity.numberInput.getText().toString();
        if (UIHelper.isStandardLoubaNum(number)) {
            this.activity.saveButton.setEnabled(true);
            this.activity.numberLabel.setText(R.string.loubanumber_format);
            this.activity.numberLabel.setTextColor(this.activity.getResources().getColor(R.color.gray));
        } else {
            this.activity.saveButton.setEnabled(false);
            this.activity.numberLabel.setText(R.string.loubanumber_format_tips);
            this.activity.numberLabel.setTextColor(Color.RED);
        }
    }
}
