package com.selvono.android.common.ui.base.inputfooter;

import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.List;

/**
 * Receives a post request carrying the text and images, and each update of the selected image
 * list.
 */
public interface IFooterInputCallBack {
  void doPost(InputData input);
  void onSelectImage(List<ImageEntity> images);
}
