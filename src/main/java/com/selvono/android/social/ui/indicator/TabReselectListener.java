/*
 * Declares no members of its own beyond what OnTabReselectListener defines.
 */
package com.selvono.android.social.ui.indicator;

import com.selvono.android.social.ui.widget.OnTabReselectListener;

public interface TabReselectListener extends OnTabReselectListener {
}
