/*
 * Reports the favorite request's outcome: success shows the fav_succeed message on the adapter's
 * activity, reached through the listener chain; a failure is ignored.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class FavoriteResultCallback2 implements Callback {
   FavoriteResultCallback2(FavoriteDialogListener parent) {
      this.parent = parent;
   }

   final FavoriteDialogListener parent;

   @Override
   public void onFail(String message) {
   }

   @Override
   public void onSucceed(Object result) {
      MessageDialogs.showMessageRes(parent.parent.adapter.activity, R.string.fav_succeed);
   }
}
