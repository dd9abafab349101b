/*
 * Opens a small popup menu next to a tapped information row and wires its items. The cancel item
 * only closes the popup. The not-interested item asks for removal of the entry at this handler's
 * position. The collect item takes its label and its request from the entry's current collection
 * flag. The tapped view's tag must hold the InformationEntity, and each child listener keeps this
 * handler so it can reach the adapter's context and entries.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.InformationEntity;

/**
 * View.OnClickListener handler that is bound to an
 * InformationAdapter2 and to the position of an item inside its adapter.
 */
final class ParamClickHandler implements OnClickListener {
  final InformationAdapter2 adapter;
  private final int position;
  
  ParamClickHandler(InformationAdapter2 adaptor, int position) {
    this.adapter = adaptor;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // A view whose tag is not an InformationEntity makes this cast throw.
    InformationEntity entity = (InformationEntity)view.getTag();
    
    // inflate the pop-up menu
    View popupContent1 = LayoutInflater.from(adapter.context).inflate(2130903692, null);
    
    final PopupWindow popup = new PopupWindow(popupContent1, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    
    popup.setOutsideTouchable(true);
    // Setting outside touch, a background and focus together lets a tap outside the popup close
    // it.
    popup.setBackgroundDrawable(new BitmapDrawable());
    popup.setFocusable(true);
    popup.update();      
    
    // The y offset moves the popup up by one and a half view heights from its spot below the
    // anchor. A 40 px row gives -60, so the menu starts 20 px above the top of the row.
    popup.showAsDropDown(view, 0, -(int)(1.5*view.getHeight()));
    
    TextView tv_group = (TextView)popupContent1.findViewById(R.id.pop_news_add);
    tv_group.setOnClickListener(new DismissClickListener2(this, popup));
    //not interested
    TextView tv_collect = (TextView)popupContent1.findViewById(R.id.pop_news_nointerests);
    tv_collect.setOnClickListener(new CollectClickListener(this, popup,entity,position));
    //cancel
    tv_group.setOnClickListener(new DismissClickListenerTwo(this, popup));
    //collect toggle
    TextView tv_collect_toggle = (TextView)popupContent1.findViewById(R.id.pop_news_collect);
    tv_collect_toggle.setText(entity.isIsCollection() ? R.string.label_collect_cancel : R.string.label_collect); // 取消收藏 : 收藏
    tv_collect_toggle.setOnClickListener(new CollectToggleListener(this, popup,entity));
  }
}
