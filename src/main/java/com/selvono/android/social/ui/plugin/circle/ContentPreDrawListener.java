/*
 * Measures a post's text the first time it is about to draw and records its content state on the
 * Dynamic, so later binds skip measuring. Six lines or fewer gives state 1, more than 25 gives
 * state 8 (one gray line whose clicks go to the adapter), and 7 to 25 gives state 4 with six lines
 * shown.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.selvono.android.social.model.entity.Dynamic;

final class ContentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final CircleDynamicAdapter adapter;
	private final DynamicViewHolder holder;
	private final int position;

	ContentPreDrawListener(CircleDynamicAdapter circleDynamicAdapter,
			DynamicViewHolder holder, int position) {
		adapter = circleDynamicAdapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public boolean onPreDraw() {
		Dynamic question = (Dynamic) holder.content.getTag();

		int lineNum = holder.content.getLineCount();
		if (lineNum <= 6) {
			// short content, shown as is
			question.setContentState(1);
		} else if (lineNum > 25) {
			// too long, shown as a single line
			question.setContentState(8);
			holder.content.setMaxLines(1);
			holder.content.setBackgroundColor(Color.rgb(236, 236, 236));
			holder.content.setTag(position);
			holder.content.setOnClickListener(adapter);
		} else {
			// collapsed to six lines
			question.setContentState(4);
			holder.content.setMaxLines(6);

		}

		// Removed after a single run, so measuring happens only once; returning true lets this
		// frame draw.
		holder.content.getViewTreeObserver().removeOnPreDrawListener(this);

		return true;
	}
}
