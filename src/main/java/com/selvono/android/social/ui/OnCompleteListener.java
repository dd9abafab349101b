/*
 * Argument-free callback that SendMessageCallback runs after a successful request.
 */
package com.selvono.android.social.ui;

public interface OnCompleteListener {

    public void onComplete();
}
