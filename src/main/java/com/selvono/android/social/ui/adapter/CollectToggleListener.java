/*
 * Handles the collect toggle in the popup menu. A tap closes the popup and sends the entry's id to
 * the photo store, together with the opposite of its current collection flag, and leaves
 * CollectToggleCallback to update the flag on success.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.InformationEntity;

final class CollectToggleListener implements OnClickListener {
  final ParamClickHandler parent;
  private final InformationEntity entity;
  private final PopupWindow popup;
  Activity activity; 

  CollectToggleListener(ParamClickHandler adaptor, PopupWindow popup,InformationEntity entity) {
	  this.parent = adaptor;
	  this.popup = popup;
	  this.entity = entity;
	  this.activity = (Activity) parent.adapter.context;
  }

  @Override
  public final void onClick(View view) {
	  popup.dismiss();
	  // The entity flag is not touched here, so a failed request leaves the row's collection state
	  // as it was.
	  ModelManager.getInstance().getPhotoStore().setCollectionStatus(activity, new CollectToggleCallback(this, entity),entity.getId(),!entity.isIsCollection());
   }
}
