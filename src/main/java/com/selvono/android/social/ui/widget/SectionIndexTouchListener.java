/*
 * Maps a finger position on the index strip to a section and scrolls the list there. Each event
 * other than UP shows the hint and computes the row under the finger. Only when that row changes
 * does it update the hint text and select a list position; ACTION_UP hides the hint. The
 * SectionIndexer is looked up once from the adapter, unwrapping a HeaderViewListAdapter if the
 * direct cast fails, and is cached on the bar.
 */
package com.selvono.android.social.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.SectionIndexer;

final class SectionIndexTouchListener implements View.OnTouchListener {
	final SectionIndexBar sectionBar;

	SectionIndexTouchListener(SectionIndexBar sectionBar) {
		this.sectionBar = sectionBar;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (sectionBar.indexLayout.getChildCount() > 0) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP) {
				sectionBar.hintView.setVisibility(View.GONE);
			} else {
				sectionBar.hintView.setVisibility(View.VISIBLE);
				float touchY = event.getY();
				if (sectionBar.itemHeight == 0) {
					sectionBar.itemHeight = sectionBar.indexLayout.getChildAt(0)
							.getHeight();
				}
				// Example: row height 40 and touch Y 130 give index 3. Drags above or below the
				// strip clamp to the first or last entry.
				int index = (int) (touchY / sectionBar.itemHeight);
				if (index >= sectionBar.sections.length) {
					index = sectionBar.sections.length - 1;
				} else if (index < 0) {
					index = 0;
				}
				if (index != sectionBar.selectedIndex) {
					sectionBar.selectedIndex = index;
					sectionBar.hintView.setText(sectionBar.sections[index]);
					if (sectionBar.indexer == null) {
						try {
							// When headers or footers are added, the list's adapter is a
							// HeaderViewListAdapter, and the failed cast sends the lookup to the
							// wrapped adapter.
							sectionBar.indexer = (SectionIndexer) sectionBar.listView
									.getAdapter();
						} catch (Exception e) {
							HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) sectionBar.listView
									.getAdapter();
							sectionBar.indexer = (SectionIndexer) headerViewListAdapter
									.getWrappedAdapter();
						}
					}
					String sectionStr = sectionBar.sections[index];
					if ("搜".equals(sectionStr)) {
						sectionBar.listView.setSelection(0);
					} else {
						// The section key is the entry's first char widened to an int. A negative
						// position leaves the list where it is.
						int position = sectionBar.indexer
								.getPositionForSection(sectionStr.charAt(0));
						if (position >= 0) {
							sectionBar.listView.setSelection(position);
						}
					}
				}
			}
		}
		// Every event is consumed, so the strip keeps receiving the rest of the gesture.
		return true;
	}

}
