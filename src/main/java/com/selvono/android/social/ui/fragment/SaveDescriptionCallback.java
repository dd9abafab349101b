/*
 * Reports the result of saving a house description through the activity that
 * HouseDescriptionFragment recorded: a saved confirmation on success, or the server's error text
 * as a long toast on failure.
 */
package com.selvono.android.social.ui.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class SaveDescriptionCallback implements Callback
{
  final HouseDescriptionFragment fragment;

  SaveDescriptionCallback(HouseDescriptionFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onSucceed(Object model)
  {
    new Intent().putExtra("houseDetailData", HouseDescriptionFragment.house);
    MessageDialogs.showMessage(HouseDescriptionFragment.activity, "保存成功");
  }

  public final void onFail(String errorMessage)
  {
	  Toast.makeText(HouseDescriptionFragment.activity, errorMessage, Toast.LENGTH_LONG).show();
  }
}
