/*
 * Reacts to clicks on the description submit button by showing a short toast through the activity
 * that HouseDescriptionFragment recorded. Clicks on any other view do nothing.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.R;

final class DescriptionClickListener implements View.OnClickListener
{
  final HouseDescriptionFragment fragment;

  DescriptionClickListener(HouseDescriptionFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onClick(View view)
  {
    switch (view.getId()) {
    case R.id.house_info_description_submit:
      Toast.makeText(HouseDescriptionFragment.activity, "\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_SHORT).show();
    default:
    }
  }
}
