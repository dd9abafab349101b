package com.selvono.android.social.ui.widget;

import android.view.View;

/**
 * A refreshable view whose setEmptyView goes to its pull-to-refresh wrapper; the wrapper reaches
 * the view's own version through superSetEmptyView.
 */
public interface EmptyViewAccessor {
	void superSetEmptyView(View emptyView);
}
