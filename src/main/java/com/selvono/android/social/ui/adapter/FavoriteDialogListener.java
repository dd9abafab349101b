/*
 * Handles the favorite dialog's choice by adding the pressed image through the circle store, with
 * the dynamic's user id, the URL at the saved position and its add date.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class FavoriteDialogListener implements DialogInterface.OnClickListener {
   FavoriteDialogListener(DynamicImageLongClickListener adapter, Integer position) {
      this.parent = adapter;
      this.position = position;
   }

   final DynamicImageLongClickListener parent;

   private final Integer position;

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch (which) {
         // Index 0 is the dialog's only item, share_fav; any other index does nothing.
         case 0:
            ModelManager.getInstance().getCircleStore().addFavorite(parent.adapter.activity, new FavoriteResultCallback2(this),
                  parent.adapter.dynamic.getUserId(), parent.adapter.dynamic.getDynamicImages().get(position), parent.adapter.dynamic.getAddDate());
            break;
      }
   }
}
