/*
 * Opens the house gallery over the given loupan images, starting at the first image's id. The list
 * must be non-empty and hold HouseDetailItemLoupanImages elements, or the click throws.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;

import java.util.List;

final class HouseDetail3LoupanImageClickListener implements View.OnClickListener {
  final HouseDetail3Activity activity;
  private final List loupanImages;
  
  HouseDetail3LoupanImageClickListener(HouseDetail3Activity activity, List loupanImages) {    
    this.activity = activity;
    this.loupanImages = loupanImages;
  }
  
@Override
public final void onClick(View view) {
  AlbumHouseGalleryActivity.launch(this.activity.activity, this.loupanImages, ((HouseDetailItemLoupanImages) this.loupanImages.get(0)).getImageId());
}
}
