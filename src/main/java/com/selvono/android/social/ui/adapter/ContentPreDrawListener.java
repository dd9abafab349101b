/*
 * Measures the content text once, right before it is first drawn, and records a fold state on the
 * Dynamic held in the text view's tag, so later binds can skip measuring. Six lines or fewer gives
 * state 1 with the toggle hidden. More than 25 lines gives state 8, shown as one grey line with
 * the tag swapped back to the row position. Anything in between gives state 4: six lines and an
 * unchecked toggle wired to the supplied listener.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import com.selvono.android.social.model.entity.Dynamic;

 final class ContentPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
	private final CompoundButton.OnCheckedChangeListener listener;
	private final ViewHolder holder;
	final DynamicListAdapter adapter;
	private final int position;
	ContentPreDrawListener(DynamicListAdapter adapter,ViewHolder holder,int position,CompoundButton.OnCheckedChangeListener listener){
		this.adapter=adapter;
		this.holder=holder;
		this.position=position;
		this.listener=listener;
	}
	@Override
	public final boolean onPreDraw() {
		 // getView stores the Dynamic in this tag just before it registers the listener, which is
		 // what makes this cast hold on the first draw.
		 Dynamic dynamic = (Dynamic)holder.contentText.getTag();
		 int lineCount=holder.contentText.getLineCount();
		 if (lineCount <= 6) {
				dynamic.setContentState(1);
			         holder.contentToggle.setVisibility(View.GONE);
			 
		 }else if(lineCount>25){
			    dynamic.setContentState(8);
		        holder.contentText.setMaxLines(1);
		        holder.contentText.setBackgroundColor(Color.rgb(236, 236, 236));
		        holder.contentText.setTag(Integer.valueOf(position));
		 } else {
			 dynamic.setContentState(4);
			            holder.contentText.setMaxLines(6);
			            holder.contentToggle.setVisibility(View.VISIBLE);
			                holder.contentText.setMaxLines(6);
			                holder.contentToggle.setChecked(false);
			                holder.contentToggle.setOnCheckedChangeListener(listener);
		  }
		 // Unregistering here limits the measurement and state write to this one pass; returning
		 // true lets the pending draw go ahead with the new limits.
		 holder.contentText.getViewTreeObserver().removeOnPreDrawListener(this);
		 return true;
	}

}
