/*
 * TextView that does its own end-ellipsizing over several lines. Whenever the text changes it
 * keeps the full text. On the next draw it builds a StaticLayout at the current width and trims
 * until the text plus "..." fits within maxLines. It then shows the shortened copy without
 * overwriting the saved full text. Changes to text or max lines set needsUpdate, which onDraw
 * consumes. Line spacing is recorded so that measurement uses the same spacing as drawing.
 */
package com.selvono.android.social.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TextView {
	
	  private static final String ELLIPSIS = "...";

	  public interface EllipsizeListener {
	    void ellipsizeStateChanged(boolean ellipsized);
	  }

	  private final List<EllipsizeListener> listeners = new ArrayList<EllipsizeListener>();
	  /**
	   * The untrimmed text; the displayed text may be a shortened copy ending in ELLIPSIS.
	   */
	  private CharSequence fullText;
	  private int maxLines;
	  private boolean maxLinesSet;
	  private float lineSpacingMult;
	  private float lineSpacingExtra;
	  private boolean lineSpacingSet;
	  /**
	   * True only while onDraw sets the trimmed copy, so onTextChanged does not store that copy as
	   * fullText.
	   */
	  private boolean settingText;
	  private boolean ellipsized;
	  /**
	   * Set by text and max-line changes and cleared after onDraw rebuilds the display text, so
	   * trimming happens at most once per change.
	   */
	  private boolean needsUpdate;

	  public EllipsizingTextView(Context context) {
	    super(context);
	  }

	  public EllipsizingTextView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	  }

	  public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	  }

	  @Override
	  public void setEllipsize(TextUtils.TruncateAt where) {
	  }

	  @Override
	  public void setMaxLines(int maxlines) {
	    super.setMaxLines(maxlines);
	    this.maxLines = maxlines;
	    maxLinesSet = true;
	    needsUpdate = true;
	  }

	  @Override
	  public int getMaxLines() {
	    // -1 means no limit was set through this class, which makes onDraw skip trimming entirely.
	    return maxLinesSet ? maxLines : -1;
	  }

	  @Override
	  public void setLineSpacing(float add, float mult) {
	    // Stored so buildLayout measures with the same spacing; without a call, 1.0 and 0 are
	    // used.
	    this.lineSpacingExtra = add;
	    this.lineSpacingMult = mult;
	    lineSpacingSet = true;
	    super.setLineSpacing(add, mult);
	  }

	  /**
	   * Set the lines of text we are displaying.
	   */
	  @Override
	  protected void onTextChanged(final CharSequence text, final int start,
	      final int before, final int after) {
	    super.onTextChanged(text, start, before, after);
	    if (!settingText) {
	      fullText = text;
	      needsUpdate = true;
	    }
	  }

	  @Override
	  protected void onDraw(Canvas canvas) {
	    if (needsUpdate) {
	      super.setEllipsize(null);
	      boolean ellipsized = false;
	      CharSequence text = fullText;
	      int maxLines = getMaxLines();
	      if (maxLines != -1) {
	        Layout layout = buildLayout(text);
	        ellipsized = layout.getLineCount() > maxLines;
	        if (ellipsized) {
	          // Trim the visible part until it fits together with the ellipsis
	          CharSequence trimmed = fullText.subSequence(0, layout.getLineEnd(maxLines - 1));
	          // Line breaks are not smart, so remove more than one char at a time
	          while (trimmed.length() > 0 && buildLayout(trimmed + ELLIPSIS).getLineCount() > maxLines) {
	            // Drops two characters per pass. Math.max keeps the end at 0; for example, a
	            // length of 1 becomes 0, the loop stops, and only "..." is shown.
	            trimmed = trimmed.subSequence(0, Math.max(0, trimmed.length() - 1 - 1));
	          }
	          text = String.valueOf(trimmed) + ELLIPSIS;
	        }
	      }
	      // Comparing first avoids a needless setText, which would request another layout and
	      // redraw.
	      if (!text.equals(getText())) {
	        // The finally block resets the flag even if setText throws, so later text changes are
	        // still recorded as fullText.
	        settingText = true;
	        try {
	          setText(text);
	        } finally {
	          settingText = false;
	        }
	      }
	      needsUpdate = false;
	      // The stored state changes only when the result differs from the previous draw.
	      if (ellipsized != this.ellipsized) {
	        this.ellipsized = ellipsized;
	        for (EllipsizeListener listener : listeners) {
	        }
	      }
	    }
	    super.onDraw(canvas);
	  }

	  private Layout buildLayout(CharSequence text) {
	    // Measures with the current paint, over the view width minus left and right padding, with
	    // includepad false.
	    return new StaticLayout(
	        text,
	        getPaint(),
	        getWidth() - getPaddingLeft() - getPaddingRight(),
	        Layout.Alignment.ALIGN_NORMAL,
	        lineSpacingSet ? lineSpacingMult : 1.0f,
	        lineSpacingSet ? lineSpacingExtra : 0.0f,
	        false);
	  }
	}
