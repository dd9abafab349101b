/*
 * Opens the album viewer on the tapped thumbnail, passing a copy of the dynamic's image URL list
 * and the Integer position tag that DynamicImageAdapter.getView set on the view.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.ui.AlbumCircleActivity;

import java.util.ArrayList;

final class DynamicImageClickListener implements View.OnClickListener {
   DynamicImageClickListener(DynamicImageAdapter adapter) {
      this.adapter = adapter;
   }

   final DynamicImageAdapter adapter;

   @Override
   public void onClick(View v) {
      Integer position = (Integer) v.getTag();
      ArrayList<String> imageUrls = new ArrayList<String>(adapter.dynamic.getDynamicImages());
      AlbumCircleActivity.startWithPosition(adapter.activity, imageUrls, position);
   }
}
