package com.selvono.android.social.ui.base;

import com.selvono.android.social.ui.helper.LiveScreenListener;

/**
 * The soft keyboard listener under the name the publish screens use; its one method is
 * LiveScreenListener's.
 */
public interface SoftKeyboardListener extends LiveScreenListener {
}
