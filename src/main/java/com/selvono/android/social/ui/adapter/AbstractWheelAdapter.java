/*
 * Base for wheel-style adapters that turn each index into one line of text: subclasses supply
 * getItemText, and getView creates or reuses a row, finds its TextView, then fills and styles it.
 * itemResource selects how rows are built: -1 makes a TextView in code, 0 makes no view, and any
 * other value is a layout to inflate. textViewId selects which TextView in the row gets the text.
 * Styling follows the same resource value, so only rows built in code get the default color, size,
 * centring and single line.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvono.android.social.R;

public abstract class AbstractWheelAdapter extends BaseObserverAdapter {
    protected Context context;
    protected int defaultItemResource;
    protected int itemResource;
    protected LayoutInflater inflater;
    private int textColor;
    private int textSize;
    protected int textViewId;
    private Typeface typeface;

    protected abstract CharSequence getItemText(int i);

    protected AbstractWheelAdapter(Context context) {
        // These defaults apply only to views built in code (resource -1); inflated layouts keep
        // their own look. Size 24 goes to setTextSize(float), so it is in scaled pixels.
        this.textColor = -15724528;
        this.textSize = 24;
        this.context = context;
        this.itemResource = -1;
        this.textViewId = 0;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public final void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    /**
     * Switches lookup from the row itself (id 0) to the child with this id inside an inflated
     * layout.
     */
    public final void useDefaultTextViewId() {
        this.textViewId = R.id.wheel_text;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        // An index outside 0..getCount()-1 yields a null view instead of an exception.
        if (index < 0 || index >= getCount()) {
            convertView = null;
        } else {
            if (convertView == null) {
                convertView = createItemView(this.itemResource, parent);
            }
            TextView textView = findTextView(convertView, this.textViewId);
            if (textView != null) {
                CharSequence text = getItemText(index);
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
                configureTextView(textView);
            }
        }
        return convertView;
    }

    @Override
    public final View getHeaderView(View headerView, ViewGroup parent) {
        if (headerView == null) {
            headerView = createItemView(this.defaultItemResource, parent);
        }
        if (headerView instanceof TextView) {
            configureTextView((TextView) headerView, this.defaultItemResource);
        }
        return headerView;
    }

    private void configureTextView(TextView view) {
        configureTextView(view, this.itemResource);
    }

    private void configureTextView(TextView view, int resource) {
        if (resource == -1) {
            view.setTextColor(this.textColor);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(this.textSize);
            view.setLines(1);
        }
        if (this.typeface != null) {
            view.setTypeface(this.typeface);
        } else {
            view.setTypeface(Typeface.SANS_SERIF, 1);
        }
    }

    private static TextView findTextView(View convertView, int textViewId) {
        TextView textView = null;
        try {
            // With id 0 the row itself must be the TextView; a row of another type with id 0
            // yields null, and no text is set.
            if (textViewId == 0 && (convertView instanceof TextView)) {
                textView = (TextView) convertView;
            } else if (textViewId != 0) {
                textView = (TextView) convertView.findViewById(textViewId);
            }
            return textView;
        } catch (ClassCastException e) {
            throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }
    }

    private View createItemView(int itemResource, ViewGroup parent) {
        switch (itemResource) {
            case -1:
                return new TextView(this.context);
            case 0:
                return null;
            default:
                return this.inflater.inflate(itemResource, parent, false);
        }
    }
}
