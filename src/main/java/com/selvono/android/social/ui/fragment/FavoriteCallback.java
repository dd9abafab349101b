/*
 * Reports the outcome of a favorite request: a non-null response shows a success message, a null
 * one shows nothing, and a failure shows the error text as a short toast.
 */
package com.selvono.android.social.ui.fragment;

import android.widget.Toast;

import com.selvono.android.social.model.entity.CollectionWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class FavoriteCallback
implements Callback
{

  final FragmentCircleOwner owner;

  FavoriteCallback(FragmentCircleOwner owner)
  {
    this.owner = owner;
  }

  @Override
  public void onSucceed(Object response) {
    if ((CollectionWrapper)response != null) {
      MessageDialogs.showMessage(owner.activity, "收藏成功");
    }
  }

  @Override
  public void onFail(String msg) {
    Toast.makeText(owner.activity, msg, Toast.LENGTH_SHORT).show();
  }
}
