/*
 * Callback that receives the integer index of a chosen option.
 */
package com.selvono.android.social.ui;

public interface OnOptionSelectedListener {
    void onOptionSelected(int option);
}
