/*
 * Shows strings one per row in a single text view, styled as a grouped block. The first, middle
 * and last rows each get their own background and vertical margins. When drawableEnabled is false,
 * the text view's compound drawables are cleared.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class StringRowAdapter extends ViewBindingArrayAdapter {

	int verticalMargin;
	int horizontalPadding;
	
	boolean drawableEnabled;
	
	public StringRowAdapter(Context context, Collection<String> strings, boolean drawableEnabled) {
        super(context, 2130903644);
        setItems(strings);
        
        // 14 dp is the top margin of the first row and the bottom margin of the last; 27 dp is the
        // left and right padding of every row.
        verticalMargin = UIHelper.dip2px(context, 7 * 2);
        horizontalPadding = UIHelper.dip2px(context, 27);
        
        this.drawableEnabled = drawableEnabled;
    }
	
	@Override
    protected final int[] getViewIds() {
        return new int[] { 2131232951                 // 0: valueView
                };
    }

    @Override
    protected final void bindView(int position, Object rawItem) {
    	
    	String item = (String) rawItem;
    	// The clear only runs when drawableEnabled is false, so otherwise the layout's own
    	// drawables stay.
    	if (!drawableEnabled)
    		findTextView(0).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    	setText(0, item);
        // A one-item list only takes this branch, so it gets the top margin and first-row
        // background, and the bottom margin as well.
        if (position == 0) {
        	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findTextView(0).getLayoutParams();
        	params.topMargin = verticalMargin;
        	params.bottomMargin = getCount() == 1 ? verticalMargin : 0;
        	findTextView(0).setLayoutParams(params);
        	findTextView(0).setBackgroundResource(2130839622);
        	
        } else if (position == getCount() - 1) {
        	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findTextView(0).getLayoutParams();
        	params.topMargin = 0;
        	params.bottomMargin = verticalMargin;
        	findTextView(0).setLayoutParams(params);
        	findTextView(0).setBackgroundResource(2130839625);
        	
        } else {
        	// Margins are reset on every bind, because a recycled row may still carry the margins
        	// of a first or last row.
        	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findTextView(0).getLayoutParams();
        	params.topMargin = 0;
        	params.bottomMargin = 0;
        	findTextView(0).setLayoutParams(params);
        	findTextView(0).setBackgroundResource(2130839624);
        }
        
        // Padding is applied after setBackgroundResource, since a background with its own padding
        // can replace the view's padding.
        findTextView(0).setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }
}
