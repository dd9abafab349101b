/*
 * Handles the "not interested" item of the popup menu for one information entry. A tap closes the
 * popup and asks the photo store for the entry's detail. The callback it hands over keeps the row
 * position, so its success path can drop that entry from the adapter.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.InformationEntity;

final class CollectClickListener implements OnClickListener {
  final ParamClickHandler parent;
  private final InformationEntity entity;
  private final int position;
  private final PopupWindow popup;
  Activity activity; 

  CollectClickListener(ParamClickHandler adaptor, PopupWindow popup,InformationEntity entity,int position) {
	  this.parent = adaptor;
	  this.popup = popup;
	  this.entity = entity;
	  this.position = position;
	  // The adapter's context must be an Activity, or this cast throws as soon as the listener is
	  // built, before any click.
	  this.activity = (Activity) parent.adapter.context;
  }

  @Override
  public final void onClick(View view) {
	  popup.dismiss();
	  ModelManager.getInstance().getPhotoStore().getInformationDetail(activity,entity.getId(),new CollectCallback2(this,position));
  }
}
