package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * A strip of letters beside a list. Touching a letter shows it in the overlay and moves the list to
 * the first entry the adapter (a SectionIndexer) gives for that letter. '!' and '$' lead the strip:
 * the city list puts the located city and the hot cities under them.
 */
public class SideBar extends View {

	static final char[] LETTERS = { '!', '$', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
			'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };

	private ListView listView;
	private TextView overlayView;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setOverlayView(TextView overlayView) {
		this.overlayView = overlayView;
	}

	/** The letter at height y of the strip. */
	char letterAt(float y) {
		int index = (int) (y / getHeight() * LETTERS.length);
		return LETTERS[Math.max(0, Math.min(LETTERS.length - 1, index))];
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (overlayView != null) {
				overlayView.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		char letter = letterAt(event.getY());
		if (overlayView != null) {
			overlayView.setText(String.valueOf(letter));
			overlayView.setVisibility(View.VISIBLE);
		}
		if (listView != null) {
			ListAdapter adapter = listView.getAdapter();
			if (adapter instanceof HeaderViewListAdapter) {
				adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
			}
			if (adapter instanceof SectionIndexer) {
				int position = ((SectionIndexer) adapter).getPositionForSection(letter);
				if (position >= 0) {
					listView.setSelection(position);
				}
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = getHeight() / (float) LETTERS.length;
		paint.setColor(Color.rgb(0x60, 0x60, 0x60));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(Math.min(itemHeight * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(String.valueOf(LETTERS[i]), getWidth() / 2f, itemHeight * (i + 0.8f), paint);
		}
	}
}
