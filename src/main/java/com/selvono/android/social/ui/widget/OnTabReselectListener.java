/*
 * Interface with no methods; TabPageIndicator holds one as its reselect listener.
 */
package com.selvono.android.social.ui.widget;

public abstract interface OnTabReselectListener {
}
