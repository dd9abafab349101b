/*
 * Holds the views of one dynamic row so getView can skip lookups on recycled rows; the type-0
 * layout leaves imageView, imageCountView and statusIcon null.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DynamicViewHolder3 {

	public TextView commentView;

	public TextView dateView;

	public TextView imageCountView;

	public ImageView imageView;

	public ImageView statusIcon;

	public View contentView;
	
	public View clickView;

}
