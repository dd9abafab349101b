/*
 * FrameLayout that builds a multi-line EditText in code and, when a non-zero maxLength attribute
 * is given, overlays a small counter in the bottom-right corner that starts at "0/max". The
 * attributes are read before initViews so the counter decision can see them. The single-argument
 * constructor skips attribute reading, so maxLength stays 0 and no counter is added. The counter
 * TextView and this view are handed to a NumerableTextWatcher on the EditText.
 */
package com.selvono.android.social.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvono.android.social.R;

public class NumerableEditText extends FrameLayout {

	int maxLength;
	private Resources resources;
	private Context context;
	EditText editText;

	public EditText getEditText() {
		return editText;
	}

	public NumerableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);
		initViews();
	}

	public NumerableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);
		initViews();
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumerableEditText);

		// The default of 0 means no counter. The value is not applied as an input filter on the
		// EditText here.
		maxLength = ta.getInt(R.styleable.NumerableEditText_maxLength, 0);

		if (maxLength == 0) {
			NumerableEditText.class.getName();
			String.format("%1$s is needless,you can use %2$s replace that!", "NumerableEditText",
					"EditText");
		}

		// Recycling returns the TypedArray for reuse, so it must not be read after this line.
		ta.recycle();
	}

	public NumerableEditText(Context context) {
		super(context);

		initViews();
	}

	private void initViews() {
		context = getContext();
		resources = context.getResources();

		editText = new EditText(context);

		FrameLayout.LayoutParams editTextLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		editTextLayoutParams.topMargin = (int) resources.getDimension(R.dimen.global_divider);

		editText.setLayoutParams(editTextLayoutParams);

		editText.setGravity(Gravity.LEFT | Gravity.TOP);

		int padding = (int) resources.getDimension(R.dimen.global_padding);
		editText.setPadding(padding, padding, padding, padding);
		// The field is at least four lines tall, and text starts at the top-left as set by the
		// gravity above.
		editText.setMinLines(4);
		editText.setBackgroundResource(R.drawable.borderless_full_background);

		editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		this.addView(editText);

		if (maxLength != 0) {
			TextView counterText = new TextView(context);

			// An alpha of 88 out of 255 gives a translucent black.
			counterText.setTextColor(Color.argb(88, 0, 0, 0));
			counterText.setText("0/" + maxLength);

			counterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

			// The counter uses half the field padding. For example, 16px of padding gives 8px
			// around the counter, and integer division drops any odd remainder.
			counterText.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);

			LayoutParams counterTextLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// Both children share the frame, so bottom-right gravity places the counter over the
			// EditText's lower-right corner.
			counterTextLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

			counterText.setLayoutParams(counterTextLayoutParams);
			this.addView(counterText);

			editText.addTextChangedListener(new NumerableTextWatcher(this, counterText));
		}
	}
}
